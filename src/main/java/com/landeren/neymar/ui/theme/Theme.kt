/*
 * Builds the app's Material 3 theme. It picks wallpaper-based dynamic colors when they are
 * available, or otherwise a fixed dark or light scheme, then tints the status bar to match and
 * wraps the content in `MaterialTheme` with the shared `Typography`.
 */
package com.landeren.neymar.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

@Composable
fun NeymarTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // The branch order gives dynamic color priority over the fixed schemes. For example, with
    // `dynamicColor` true, API 31 gets a dynamic scheme, while API 30 falls through to the
    // `darkTheme` check.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // The window update is skipped in edit mode, such as a layout preview.
    if (!view.isInEditMode) {
        // `SideEffect` runs after each successful composition, so the status bar follows the
        // current scheme whenever the theme recomposes.
        SideEffect {
            // This cast requires the composable to be hosted with an `Activity` as the view's
            // context.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            // In dark theme this requests light status-bar appearance, which means dark icons,
            // drawn over the light `Purple80` primary when the fixed dark scheme is used.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
