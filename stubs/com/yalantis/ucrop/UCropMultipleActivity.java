// Stand-in for com.yalantis.ucrop.UCropMultipleActivity (uCrop, not served): crops like UCropActivity, started for several images.
package com.yalantis.ucrop;

public class UCropMultipleActivity extends UCropActivity {
}
