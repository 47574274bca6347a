/*
 * Keeps a single type tag string for the whole app; reading it before any set lazily stores and
 * returns an empty string instead of null.
 */
package rs.telnet.dexpress;

import android.app.Application;

public class DexpressApp extends Application {

    private String typeTag;

    public String getTypeTag() {
        if (typeTag == null)
            typeTag = new String();
        return typeTag;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

}
