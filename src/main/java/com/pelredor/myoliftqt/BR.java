/*
 * Holds the integer ids that data-binding code uses to name each layout variable or observable
 * property, so setVariable and notifyPropertyChanged calls can refer to a property by number
 * rather than by string. The ids run from 1 to 30 in alphabetical order of the names, and each id
 * is unique within the class.
 */
package com.pelredor.myoliftqt;

/** Ids of the layouts' binding variables, as the app's DataBinderMapperImpl names them. */
public class BR {
  /**
   * Zero is kept for _all. Passing it to notifyPropertyChanged tells every binding on the object
   * to refresh, not just one property.
   */
  public static final int _all = 0;

  public static final int activePlan = 1;

  public static final int aesthetician = 2;

  public static final int appFreeSessionId = 3;

  public static final int applicator = 4;

  public static final int benefits = 5;

  public static final int comingFrom = 6;

  public static final int customVM = 7;

  public static final int expertise = 8;

  public static final int graphSet = 9;

  public static final int handlers = 10;

  public static final int history = 11;

  public static final int icon = 12;

  public static final int isDisplayDescription = 13;

  public static final int isSelectedProduct = 14;

  public static final int isSubscribe = 15;

  public static final int isTrial = 16;

  public static final int mainViewModel = 17;

  public static final int myPlanId = 18;

  public static final int nameViewModel = 19;

  public static final int option = 20;

  public static final int pickervalue = 21;

  public static final int productDetails = 22;

  public static final int profileData = 23;

  public static final int reviewQuestion = 24;

  public static final int session = 25;

  public static final int sessionVM = 26;

  public static final int subscriptionType = 27;

  public static final int title = 28;

  public static final int viewModel = 29;

  public static final int waveform = 30;
}
