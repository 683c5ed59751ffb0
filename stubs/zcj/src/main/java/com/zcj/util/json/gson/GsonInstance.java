/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.util.json.gson;

import com.google.gson.Gson;

public class GsonInstance {

    public static final Gson GSON_DEFAULT = new Gson();
}
