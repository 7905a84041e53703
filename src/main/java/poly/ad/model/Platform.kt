/*
 * Gives each enum constant a fixed integer id; only UnName holds a negative one, -1.
 */
package poly.ad.model

enum class Platform(val id: Int) {
    Admob(4),
    Facebook(11),
    Applovin(9),
    Pangle(6),
    Mintegral(14),
    Bigo(19),
    Inmobi(13),
    Chartboost(16),
    IronSource(7),
    Unity(10),
    Vungle(12),
    TopOn(26),
    A4G(28),
    UnName(-1)
}
