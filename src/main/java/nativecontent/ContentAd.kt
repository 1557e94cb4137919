package nativecontent

/** The native template's name for the native ad assets. */
typealias ContentAd = nativead.NativeAdAssets
