package io.github.beltetec;

/**
 * Variable ids of the binding classes in app.databinding, which hard-code them; several names
 * share one id. viewModel is 10 as in AddSplitBinding and SplitsBinding2; the other bindings
 * hard-code their viewModel as 4, 5, 8 or 11 and are set through their setters.
 */
public class BR {
  public static final int _all = 0;

  public static final int actionHandler = 10;

  public static final int actionMode = 10;

  public static final int adapterState = 4;

  public static final int controller = 10;

  public static final int handler = 10;

  public static final int item = 2;

  public static final int itemState = 10;

  public static final int items = 3;

  public static final int license = 2;

  public static final int licenseHandler = 10;

  public static final int licenseItem = 2;

  public static final int licenses = 3;

  public static final int model = 10;

  public static final int playerModel = 10;

  public static final int primaryViewModel = 6;

  public static final int rowActions = 10;

  public static final int rowModel = 2;

  public static final int rowViewModel = 10;

  public static final int secondaryViewModel = 10;

  public static final int settings = 1;

  public static final int sliderState = 7;

  public static final int splitInfo = 2;

  public static final int splitItem = 1;

  public static final int splitStats = 10;

  public static final int splitTimes = 7;

  public static final int splits = 3;

  public static final int splitsList = 3;

  public static final int splitsManager = 9;

  public static final int state = 6;

  public static final int trackViewModel = 2;

  public static final int viewInteraction = 10;

  public static final int viewModel = 10;
}
