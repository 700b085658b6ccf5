package com.pelredor.myoliftqt.extensions

import kotlin.math.abs

// Compares two version strings in the format X.Y
// where X and Y must only be integers or alphabetical letters.
// Returns 0 if equal, 1 if this one is greater, 2 if the other one is greater, -1 otherwise.
fun String.compareToVersion(version: String): Int {
    // First compares if the other string has the same amount of parts as this one
    // by checking if there is the same amount of dot's.
    var verA = this
    var verB = version
    val dotsInA = verA.count { it == '.' }
    val dotsInB = verB.count { it == '.' }

    // Pads the shorter version with ".0" parts, so "1.2" vs "1" compares as "1.2" vs "1.0" and
    // returns 1.
    if (dotsInA != dotsInB)
    {
        val difference = abs(dotsInA - dotsInB)
        if (dotsInA > dotsInB)
        {
            repeat(difference) {
                verB += ".0"
            }
        }
        else
        {
            repeat(difference) {
                verA += ".0"
            }
        }
    }

    // Compares if both strings are same
    if (verA == verB) {
        return 0
    }

    // After padding, both lists have equal length, so indexing verBList by verAList indices stays
    // in range.
    val verAList = verA.split(".").toTypedArray()
    val verBList = verB.split(".").toTypedArray()

    // Run through the whole array if needed
    for(i in verAList.indices)
    {
        // Letters become digits, so "1a" gives "11"; toInt then throws on any other character.
        verAList[i] = verAList[i].mapLetters()
        verBList[i] = verBList[i].mapLetters()

        // Convert to number to compare as a real number not only text.
        val num1 = verAList[i].toInt()
        val num2 = verBList[i].toInt()

        if(num1 != num2){
            return if(num1 > num2) 1 else 2
        }
    }

    // Reached when parts differ only as text, e.g. "1.01" vs "1.1".
    return -1
}

// Replaces every letter by its offset from 'a' plus one
private fun String.mapLetters(): String {
    return this.map {
        if (it.isLetter()) {
            (it.lowercaseChar() - 'a' + 1).toString()
        } else {
            it.toString()
        }
    }.joinToString("")
}
