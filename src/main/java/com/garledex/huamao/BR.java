package com.garledex.huamao;

/**
 * Variable ids of the data-binding layouts, in the order of DataBinderMapper.InnerBrLookup.sKeys
 * (the id is the index of the name there).
 */
public class BR {
  public static final int _all = 0;
  public static final int action = 1;
  public static final int bc = 2;
  public static final int cycle = 3;
  public static final int dialogVM = 4;
  public static final int handler = 5;
  public static final int home = 6;
  public static final int homeSearch = 7;
  public static final int invite = 8;
  public static final int item = 9;
  public static final int login = 10;
  public static final int mine = 11;
  public static final int profile = 12;
  public static final int search = 13;
  public static final int shareItem = 14;
  public static final int view = 15;
  public static final int vip = 16;
  public static final int vm = 17;
}
