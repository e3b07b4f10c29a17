/*
 * These are the Gson shapes for the announcements answer: a list wraps items, and each item has an
 * id, a title and a detail holding a link and a publish time.
 */
package com.brivivo.angkas.biker.models.response

import com.google.gson.annotations.SerializedName

/**
 * firstPublishedAt is UTC, in the form yyyy-MM-dd'T'HH:mm:ss.SSS.
 */
data class AnnouncementResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("announcement_detail")
    val announcementDetailResponse: AnnouncementDetailResponse
)

/**
 * The publish time stays a plain string; nothing here parses it into a date.
 */
data class AnnouncementDetailResponse(
    @SerializedName("html_url")
    val htmlUrl: String,
    @SerializedName("first_published_at")
    val firstPublishedAt: String
)

data class AnnouncementListResponse(
    @SerializedName("items")
    val items: List<AnnouncementResponse>
)
