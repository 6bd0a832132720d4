package unnamed;

/** A price a network quoted for one ad unit. */
public class AdPriceInfo {
    private final double price;
    private final String title;
    private final String unitId;

    public AdPriceInfo(double price, String title, String unitId) {
        this.price = price;
        this.title = title;
        this.unitId = unitId;
    }

    public double getPrice() { return price; }
    public String getTitle() { return title; }
    public String getUnitId() { return unitId; }
}
