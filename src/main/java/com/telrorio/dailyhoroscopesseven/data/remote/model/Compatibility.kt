/*
 * Holds one paragraph of love-compatibility text, the third child of the game container; it starts
 * as an empty string.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import pl.droidsonroids.jspoon.annotation.Selector

class Compatibility {

    @Selector(value = "body > div.grid.grid-right-sidebar.game-container.primis-rr > main > div > p:nth-child(3)")
    var description: String = ""
}
