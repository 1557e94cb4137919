/*
 * Holds the shell oracle message paragraph from the page returned by the pearl form post; it
 * starts as a single space.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import pl.droidsonroids.jspoon.annotation.Selector

class Pearl {

    @Selector(value = "body > div.grid.grid-right-sidebar.game-container.primis-rr > main > div > form > div > div > p")
    var description: String = " "
}
