package l6

/** The settings models' JSON key annotation. */
typealias b_2 = com.google.gson.annotations.SerializedName
