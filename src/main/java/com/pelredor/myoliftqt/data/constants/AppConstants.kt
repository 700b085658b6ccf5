/*
 * Groups the app's shared keys, numeric codes and fixed values in one companion object, so any
 * class reads them as AppConstants.NAME without an instance. Most entries are compile-time
 * constants; two are ordinary vals built when the companion object initializes.
 */
package com.pelredor.myoliftqt.data.constants

class AppConstants {

    /**
     * A const val is a compile-time constant copied into each caller, so a changed value only
     * reaches code that is recompiled.
     */
    companion object {

        /**
         * Shares the value 6 with SHOW_DEMO_WEBPAGE_FOR_LIVE, so a check on the number alone
         * matches both.
         */
        const val CAMERA = 6
        const val COMING_SECTION = "coming_section"

        const val RESOURCES = 10
        /**
         * A Double, so an Int multiplied by it yields a Double: 25 * 0.4 = 10.0, and toInt()
         * truncates any fraction when an Int is needed.
         */
        const val INTENSITY_MULTIPLY = 0.4

        const val COUNT_COMPLETED_RATING = 10
        const val SECOND_COUNT_COMPLETED_RATING = 5
        const val LOGIN = 2
        /**
         * Shares the value 11 with SESSION_TAKE_PHOTO.
         */
        const val SHOP = 11
        /**
         * Shares the value 7 with GALLERY.
         */
        const val WEBPAGE_AI = 7
        const val SHOW_DEMO_WEBPAGE_FOR_LIVE = 6
        const val REDIRECT_URL = "redirectUrl"
        const val SHOP_URL = "shop_url"
        const val ZOOM_NOTIFICATION = "zoom_notification"
        const val SESSION_TAKE_PHOTO = 11
        const val SELECT_PROFILE = "selected_profile"
        const val LOCAL_NOTIFICATION_ID_ = 101

        //region Shopify Constants
        const val VERIFY_SHOPIFY_EMAIL = "verify_email"
        //endregion

        const val BEFORE_IMAGE: String = "before_image"
        const val AFTER_IMAGE: String = "after_image"
        const val PROGRESS: String = "progress"
        const val NOTIFICATION: String = "notification"

        const val BASE_DEVICE_NAME = "Pelredor-QT-Base"

        const val WEB_DOMAIN = "zoom.us"

        const val ACCESS_TOKEN: String = "access_token"
        const val FULL_NAME: String = "full_name"
        const val EMAIL: String = "email"
        const val CONTACT: String = "contact_details"
        const val LIFE_TIME_PLAN_ID: String = "pelredor_plan_lifetime_test"
        const val ALWAYS_FREE_DEVICE_NAME = "Pelredor-QT-US"
        /**
         * Compile-time Boolean, so any branch testing it is fixed when the code is compiled.
         */
        const val SHOW_MY_PLAN = true
        /**
         * A plain val rather than const, so Java callers reach it through
         * AppConstants.Companion.getBOOT_CAMP_URL() instead of a static field.
         */
        val BOOT_CAMP_URL = "https://shop.example/collections/bootcamp-kits"
        /**
         * A List cannot be const; it is created once with the companion object and is read-only
         * through the List type.
         */
        val FACEBOOK_READ_PERMISSION = listOf("public_profile", "email")

        const val SELECT_SESSION_ID = "session_id"


        const val REWARD_POINT: String = "Reward Point"
        const val CASH_7E: String = "7E Cash"
        const val CURRENT_PLAN: String = "Current Plan"
        const val PRIVACY = 3
        const val TERMS = 4
        const val SIGN_UP = 1
        const val REQ_ONE_TAP = 5
        const val MY_PLAN = 21
        const val ALL_SESSION = 22

        const val WEBPAGE_CANDLY = 12
        const val POST_ASSESSMENT_DATA = "post_assessment_data"
        const val SELECTED_SESSION_SEGMENT_LIST = "segment_list"
        const val UPDATE_PROFILE = 9
        const val FAQ = 8
        const val GALLERY = 7

        const val SELECT_SESSION = "session"

        const val PHOTO_LIST = "photo_list"

        const val COMING_FROM = "coming_from"

        const val CHANGE_PHOTO = "change_photo"

        const val FORCEFULLY_UPDATE = "forcefully_update"

        const val ASSESSMENT_ANSWERS = "assessment_answers"
    }
}
