/*
 * Gson type token for deserializing JSON into a List of ChapterModel.
 */
package com.dravaro.class11thsolutions.Utility;

import com.google.gson.reflect.TypeToken;
import com.dravaro.class11thsolutions.model.ChapterModel;

import java.util.List;

class ChapterListToken extends TypeToken<List<ChapterModel>> {}
