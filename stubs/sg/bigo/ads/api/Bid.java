// Stand-in for the bid of a Bigo ad: its price, and the win or loss notice the app sends back.
package sg.bigo.ads.api;

public class Bid {
    private final double price;
    private Boolean won;

    Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void notifyWin(double secondPrice, String secondBidder) {
        won = true;
    }

    public void notifyLoss(double firstPrice, String firstBidder, int lossReason) {
        won = false;
    }
}
