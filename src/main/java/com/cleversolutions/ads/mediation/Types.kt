/*
 * Small types shared by the mediation layer. An empty source string is parsed as "{}", so
 * JsonSettings then holds no keys instead of failing to parse.
 */
package com.cleversolutions.ads.mediation

import org.json.JSONObject

/** The app's context service: the application and its activities. */
interface AdContext

typealias PrivacySettings = com.cleversolutions.internal.services.PrivacySettings

/** A network's settings object from the mediation settings. */
class JsonSettings(source: String) : JSONObject(source.ifEmpty { "{}" })

class NotFoundIDException(message: String? = null) : Exception(message)

/** App-open ad of a network. */
abstract class AppOpenAd

/** Marks a network's own descriptor unit. */
interface MediationUnit
