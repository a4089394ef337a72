/*
 * Defines the Int codes that home list items report through ItemData.getType. ItemViewType is a
 * runtime-retained annotation that holds these codes as constants. The codes have gaps (1, 2, 4,
 * 13, 15 and 17 to 19 are unused), so checks should compare against the named constants.
 */
package com.didi.sdk.business.core.home.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class HomeItemViewType {
    /**
     * Pairs an item's type code with its payload, which may be null.
     */
    interface ItemData {

        /**
         * The annotation marks that the returned value should be one of the ItemViewType
         * constants.
         */
        @ItemViewType
        fun getType(): Int

        fun getData(): Any?
    }

    @Retention(
            AnnotationRetention.RUNTIME
    )
    annotation class ItemViewType {
        companion object {
            const val JIN_GANG_WEI = 0

            const val TYPE_HEADER = 3

            const val TYPE_HOME_CARD = 5

            const val TYPE_LOC = 6

            // 消息卡片
            const val TYPE_MSG_CARD_NORMAL = 7
            const val TYPE_MESSAGE_CARD_WEAK = 8
            const val TYPE_MSG_CARD_SERVE_NOTICE = 9
            const val TYPE_MSG_CARD_WITH_PICTURE = 10


            // 悬赏中心
            /**
             * 平台规则
             */
            const val TYPE_PLATFORM_RULES = 11

            /**
             * 悬赏中心 banner
             */
            const val TYPE_REWARD_BANNER_CARD = 12

            /**
             * 悬赏卡片
             */
            const val TYPE_REWARD_CARD = 14

            /**
             * 悬赏中心列表title
             */
            const val TYPE_REWARD_LIST_GROUP_TITLE = 16

            /**
             * 悬赏中心头部
             */
            const val TYPE_REWARD_LIST_HEADER = 20
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 21
        }
    }
}
