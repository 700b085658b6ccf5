/*
 * Groups the fixed questionnaire constants: category display names and numeric codes, question
 * type strings, numeric screen ids and focus areas backed by Android string resources.
 */
package com.pelredor.myoliftqt.data.api.responses.questionnaire

import com.pelredor.myoliftqt.R

object Category {

    enum class Name(val s: String) {
        GOALS("Goals"),
        PERSONAL("Personal Profile"),
        SKIN("Skin Profile");
    }

    /**
     * Codes run 1 to 3 in the same order as the entries of Name.
     */
    enum class NameCode(val s: Int) {
        GOALS(1),
        PERSONAL(2),
        SKIN(3);
    }

    enum class Type(val value: String) {
        BUBBLE("Bubble"),
        TAB("Tab"),
        DATE("Date"),
        WATER("Other/Water"),
        WEIGHT("Other/Weight"),
        MULTIPLE("Multiple"),
        FACE("Other/Face");
    }

    /**
     * Screen values are grouped by tens, so GOAL_ screens sit in the 10s, PERSONAL_ screens in the
     * 20s and SKIN_ and UPDATE_ screens in the 30s.
     */
    enum class Screen(val value: Int) {
        NAME(0),
        GOAL_SKIN(10),
        GOAL_FOCUS(11),

        PERSONAL_DATE(20),
        PERSONAL_WATER(21),
        PERSONAL_WEIGHT(22),

        SKIN_BUBBLE(30),
        SKIN_TAB(31),
        SKIN_BUBBLE2(32),
        UPDATE_BUBBLE(33),

        TAKE_PHOTO(998),
        ELSE(999);
    }


    enum class FocusArea(val value: Int) {
        /**
         * Each value is a string resource id. NONE uses 0 instead, so passing its value to
         * getString would throw rather than return text.
         */
        FULL_FACE(R.string.full_face),
        FOREHEAD(R.string.forehead),
        EYES(R.string.eyes),
        CHEEKS(R.string.cheeks_jowls),
        LIPS(R.string.lips),
        NECK(R.string.neck),
        WRINKLES(R.string.wrinkles),
        FIRMNESS(R.string.firmness),
        MOISTURE(R.string.moisture),
        NONE(0);
    }


}
