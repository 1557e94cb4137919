/*
 * Holds a sign's element, planet, house and gem as strings, taken field by field from the remote
 * model of the same name.
 */
package com.telrorio.dailyhoroscopesseven.data

class SignDescription(
    val element: String,
    val planet: String,
    val house: String,
    val gem: String
) {
    constructor(description: com.telrorio.dailyhoroscopesseven.data.remote.model.SignDescription) : this(
            description.element,
            description.planet,
            description.house,
            description.gem)
}
