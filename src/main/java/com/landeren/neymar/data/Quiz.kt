/*
 * Holds a quiz question, its answer choices, and the index of the correct choice.
 */
package com.landeren.neymar.data

data class Quiz(
    val question: String,
    val options: List<String>,
    val correctAnswerIndex: Int
)
