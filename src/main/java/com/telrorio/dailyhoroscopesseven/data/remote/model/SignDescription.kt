/*
 * Describes a sign's traits as scraped from a web page. jspoon fills each String field from one h3
 * element of the module-skin block, picked by the CSS path in its Selector, and passes the text
 * through DescriptionConverter. As with any Kotlin lateinit, reading a field that was never filled
 * throws.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import com.telrorio.dailyhoroscopesseven.data.remote.converter.DescriptionConverter
import pl.droidsonroids.jspoon.annotation.Selector

    class SignDescription {

        /**
         * Field order does not follow the page: polarity is the second h3 of the first div,
         * element is the first, and quality, planet and house are the third to fifth.
         */
        @Selector(
            "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(1) > h3:nth-child(2)",
            converter = DescriptionConverter::class
        )
        lateinit var polarity: String

        @Selector(
            "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(1) > h3:nth-child(3)",
            converter = DescriptionConverter::class
        )
        lateinit var quality: String

        @Selector(
            "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(1) > h3:nth-child(1)",
            converter = DescriptionConverter::class
        )
        lateinit var element: String

        @Selector(
            "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(1) > h3:nth-child(4)",
            converter = DescriptionConverter::class
        )
        lateinit var planet: String

        @Selector(
            "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(1) > h3:nth-child(5)",
            converter = DescriptionConverter::class
        )
        lateinit var house: String

        /**
         * Color and gem come from the second div, as its first and second h3.
         */
        @Selector(
            "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(2) > h3:nth-child(1)",
            converter = DescriptionConverter::class
        )
        lateinit var color: String

        @Selector(
            "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(2) > h3:nth-child(2)",
            converter = DescriptionConverter::class
        )
        lateinit var gem: String


    }
