package com.sr.uisdk;

import com.zenrolin.jianying.vip.VipActivity;

/** The recorder's membership screen is the app's. */
public class SRVipActivity extends VipActivity {
}
