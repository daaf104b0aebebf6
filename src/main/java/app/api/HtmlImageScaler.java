/*
 * Parses an HTML string with Jsoup, sets width "100%" and height "auto" on every img element, and
 * returns the re-serialized document, including the html and body wrappers Jsoup adds.
 */
package app.api;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * HTML 中图片的缩放，
 * 采用%形式，
 *
 */

public class HtmlImageScaler {

    public static String scaleImages(String html){
        Document doc = Jsoup.parse(html);
        for(Element element : doc.getElementsByTag("img")){
            element.attr("width", "100%")
                    .attr("height", "auto");
        }
        return doc.toString();
    }
}
