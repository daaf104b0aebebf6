package app.api;

import o.c.c_2;
import o.c.i.g_2;
import o.c.i.i_2;

/**
 * HTML 中图片的缩放，
 * 采用%形式，
 *
 */

public class HtmlImageScaler {

    public static String scaleImages(String html){
        g_2 doc = c_2.b(html);
        for(i_2 element : doc.r("img")){
            element.a("width", "100%")
                    .a("height", "auto");
        }
        return doc.toString();
    }
}
