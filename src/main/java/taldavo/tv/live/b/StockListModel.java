/*
 * Holds one row's data (city, name, image URL, availChannel flag and slider id) plus three static
 * lists that any code in the process can read or replace. Instance strings start as "" and
 * slider_id as 0, so unset values read as empty rather than null. The static getters hand out the
 * live list, so changes made through them are seen by every other user.
 */
package taldavo.tv.live.b;

import java.util.ArrayList;

public class StockListModel {
    /**
     * These lists are static, so one set of three is shared by all callers until a setter swaps
     * one out.
     */
    public static ArrayList<StockListModel> arrSecondSliderItem = new ArrayList<>();
    public static ArrayList<StockListModel> arrSliderItem = new ArrayList<>();
    public static ArrayList<StockListModel> arrThirdSliderItem = new ArrayList<>();
    String city = "";
    /**
     * The adapter compares this with "0" to pick the placeholder styling, so setting it to null
     * makes that comparison throw.
     */
    String availChannel = "";
    String image_url = "";
    String name = "";
    int slider_id = 0;

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAvailChannel() {
        return availChannel;
    }

    public void setAvailChannel(String availChannel) {
        this.availChannel = availChannel;
    }

    public static ArrayList<StockListModel> getArrSecondSliderItem() {
        return arrSecondSliderItem;
    }

    public static void setArrSecondSliderItem(ArrayList<StockListModel> arrSecondSliderItem) {
        StockListModel.arrSecondSliderItem = arrSecondSliderItem;
    }

    public static ArrayList<StockListModel> getArrThirdSliderItem() {
        return arrThirdSliderItem;
    }

    public static void setArrThirdSliderItem(ArrayList<StockListModel> arrThirdSliderItem) {
        StockListModel.arrThirdSliderItem = arrThirdSliderItem;
    }

    public int getSlider_id() {
        return this.slider_id;
    }

    public void setSlider_id(int slider_id) {
        this.slider_id = slider_id;
    }

    public static ArrayList<StockListModel> getArrSliderItem() {
        return arrSliderItem;
    }

    /**
     * This replaces only the reference, so code still holding the old list keeps seeing the old
     * one.
     */
    public static void setArrSliderItem(ArrayList<StockListModel> arrSliderItem) {
        StockListModel.arrSliderItem = arrSliderItem;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
