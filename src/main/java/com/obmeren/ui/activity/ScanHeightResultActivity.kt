/*
 * The photo measurement page for a height (ScanHeightActivity), saved as "scannerHeight_...".
 */
package com.obmeren.ui.activity

class ScanHeightResultActivity : ScanAreaResultActivity() {
    override val prefix = "scannerHeight"
    override val measureName = "拍照测高"
}
