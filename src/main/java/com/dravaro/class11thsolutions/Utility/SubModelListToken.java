/*
 * Gson type token for deserializing JSON into a List of SubModel.
 */
package com.dravaro.class11thsolutions.Utility;

import com.google.gson.reflect.TypeToken;
import com.dravaro.class11thsolutions.model.SubModel;

import java.util.List;

class SubModelListToken extends TypeToken<List<SubModel>> {}
