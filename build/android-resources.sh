#!/usr/bin/env bash
# Run by the pom in generate-sources, after copy-dependencies has put the AARs into target/aar.
# 1. Unzips each AAR's classes.jar into target/classes, so that kotlinc, javac and the tests see them.
# 2. Compiles src/main/res with Debian's aapt into target/resources.ap_ (read by Robolectric), with
#    the res of the libraries whose code reads its own R at run time. aapt writes those libraries'
#    R classes into target/generated-sources/aapt; the app's R stays the checked-in R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-unpacked" "$t/generated-sources/aapt"
mkdir -p "$t/classes" "$t/aar-unpacked" "$t/generated-sources/aapt"
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qqo "$aar" classes.jar 'res/*' -d "$t/aar-unpacked/$name" || true
  unzip -qqo "$t/aar-unpacked/$name/classes.jar" -x META-INF/MANIFEST.MF -d "$t/classes"
done
res=()
for lib in lifecycle-runtime lifecycle-viewmodel savedstate glide; do
  # aapt1 takes <item type="id" name="…"/> but not the AARs' <id name="…"/>
  sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' "$t/aar-unpacked/$lib/res/values/values.xml"
  res+=(-S "$t/aar-unpacked/$lib/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" -J "$t/generated-sources/aapt" \
  --custom-package androidx.lifecycle.runtime \
  --extra-packages androidx.lifecycle.viewmodel:androidx.savedstate:com.bumptech.glide
