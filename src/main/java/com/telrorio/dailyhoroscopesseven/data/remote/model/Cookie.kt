/*
 * Holds the fortune-cookie message paragraph from the page returned by the cookie form post.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import pl.droidsonroids.jspoon.annotation.Selector

class Cookie {

    @Selector("body > div.grid.grid-right-sidebar.game-container.primis-rr > main > form > div > p")
    lateinit var description: String

}
