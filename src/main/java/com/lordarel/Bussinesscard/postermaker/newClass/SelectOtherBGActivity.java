package com.lordarel.Bussinesscard.postermaker.newClass;

/**
 * The background screen under the name that SnapAdapter reports to when it is not flagged for
 * SelectBGActivity.
 */
public class SelectOtherBGActivity extends SelectBGActivity {
}
