// Stand-in for the AMap search SDK: the text typed so far, and the city to suggest in.
package com.amap.api.services.help;

public class InputtipsQuery {
  final String keyword, city;
  boolean cityLimit;

  public InputtipsQuery(String keyword, String city) {
    this.keyword = keyword;
    this.city = city;
  }

  public void setCityLimit(boolean limit) { cityLimit = limit; }
}
