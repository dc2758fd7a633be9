/*
 * Holds the data for one list entry; its string fields start empty, so getters return non-null
 * unless a setter was given null. The three static lists are shared by all instances and callers,
 * and their static setters swap the list reference instead of copying into it, so code still
 * holding the old list keeps seeing the old contents.
 */
package taldavo.tv.live.b;

import java.util.ArrayList;

public class StockListModel {
    /**
     * Created when the class loads, so each getter returns an empty list until a setter replaces
     * it.
     */
    public static ArrayList<StockListModel> arrSecondSliderItem = new ArrayList<>();
    public static ArrayList<StockListModel> arrSliderItem = new ArrayList<>();
    public static ArrayList<StockListModel> arrThirdSliderItem = new ArrayList<>();
    String city = "";
    /**
     * StockListAdapter compares this with "0" to choose between the placeholder icon and
     * image_url.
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

    public static void setArrSecondSliderItem(ArrayList<StockListModel> arrSecondSliderItem2) {
        arrSecondSliderItem = arrSecondSliderItem2;
    }

    public static ArrayList<StockListModel> getArrThirdSliderItem() {
        return arrThirdSliderItem;
    }

    public static void setArrThirdSliderItem(ArrayList<StockListModel> arrThirdSliderItem2) {
        arrThirdSliderItem = arrThirdSliderItem2;
    }

    public int getSlider_id() {
        return this.slider_id;
    }

    public void setSlider_id(int i) {
        this.slider_id = i;
    }

    public static ArrayList<StockListModel> getArrSliderItem() {
        return arrSliderItem;
    }

    public static void setArrSliderItem(ArrayList<StockListModel> arrSliderItem2) {
        arrSliderItem = arrSliderItem2;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public void setImage_url(String str) {
        this.image_url = str;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }
}
