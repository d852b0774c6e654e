/*
 * Collects string keys as compile-time constants, so every caller spells each field name the same
 * way and each use is inlined where it appears.
 */
package com.pelvivo.oms.data.common

object ApiKeyUtils {
    const val KEY_USER_ID = "user_id"
    const val KEY_ITEM_1 = "item1"
    const val KEY_ITEM_2 = "item2"
    const val KEY_ZONE_ID = "zone_id"
    const val KEY_VENDOR_ID = "vendor_id"
    const val KEY_ORDER_COUNT = "order_count"
    const val KEY_WALLET = "wallet"
    const val KEY_IS_WALLET = "is_wallet"
    const val KEY_FULL_URL = "full_url"
    const val KEY_DATE = "date"
    const val KEY_CART_ID = "cart_id"
    const val KEY_SCHEDULE_ORDER = "schedule_order"
    const val KEY_ORDER_DATE = "order_date"
    const val KEY_TIME_SLOT = "time_slot"
    /**
     * The name says MEN but the value is the singular delivery_man_id.
     */
    const val KEY_DELIVERY_MEN_ID = "delivery_man_id"

    const val KEY_LAT = "latitude"
    /**
     * The value is the full word longitude, not long.
     */
    const val KEY_LONG = "longitude"
    const val KEY_ORDER_ID = "order_id"
    const val KEY_OFFSET = "offset"
    const val KEY_LIMIT = "limit"
    const val KEY_PRODUCT_ID = "product_id"
    /**
     * The value is the short form qty, not quantity.
     */
    const val KEY_QUANTITY = "qty"
    /**
     * Both availability keys have plural values, ends and starts.
     */
    const val KEY_AVAILABLE_TIME_END = "available_time_ends"
    const val KEY_AVAILABLE_TIME_START = "available_time_starts"
    const val KEY_UPDATED_AT = "updated_at"
    const val KEY_CREATED_AT = "created_at"
    const val KEY_RESTAURANT_OPENING_TIME = "restaurant_opening_time"
    const val KEY_RESTAURANT_CLOSING_TIME = "restaurant_closing_time"

    const val KEY_RESTAURANT_NAME = "restaurant_name"
    const val KEY_RESTAURANT_DISCOUNT = "restaurant_discount"
    const val KEY_RESTAURANT_ID = "restaurant_id"
    const val KEY_SUBSCRIPTION_ID = "subscription_id"
    const val KEY_SUBSCRIPTION_START_FROM = "subscription_start_from"
    const val KEY_AVG_RATING = "avg_rating"
    const val KEY_RATING_COUNT = "rating_count"

    const val KEY_TOTAL_SIZE = "total_size"
    const val KEY_PAGE = "page"
    const val KEY_CATEGORY_ID = "category_id"
    /**
     * This differs from KEY_CATEGORY_ID only by the trailing s, so swapping them sends a different
     * field name.
     */
    const val KEY_CATEGORY_IDS = "category_ids"

    /**
     * KEY_FOOD_TYPES, KEY_FOOD_TYPE and KEY_FOOD_TYPE_ID are three different strings, so each must
     * be matched exactly.
     */
    const val KEY_FOOD_TYPES = "food_types"
    const val KEY_FOOD_TYPE = "food_type"
    const val KEY_FOOD_TYPE_ID = "food_type_id"
    /**
     * The name is plural but the value is the singular meal_type.
     */
    const val KEY_MEAL_TYPES = "meal_type"
    const val KEY_PARENT_ID = "parent_id"
    const val KEY_TAX_TYPE = "tax_type"
    const val KEY_IMAGE_URL = "image_url"
    const val KEY_DISCOUNT_TYPE = "discount_type"
    const val KEY_PAYMENT_ID = "payment_id"

    const val KEY_DAYS = "days"
}
