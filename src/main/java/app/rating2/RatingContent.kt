package app.rating2

/** What the rating screen shows under its title: the ride's subtitle, and whether it shows. */
interface RatingContent {
    val content: String?
    val isContentVisible: Boolean
}
