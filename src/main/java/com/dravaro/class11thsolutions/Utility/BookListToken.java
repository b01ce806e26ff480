/*
 * Gson type token for deserializing JSON into a List of BookModel.
 */
package com.dravaro.class11thsolutions.Utility;

import com.google.gson.reflect.TypeToken;
import com.dravaro.class11thsolutions.model.BookModel;

import java.util.List;

class BookListToken extends TypeToken<List<BookModel>> {}
