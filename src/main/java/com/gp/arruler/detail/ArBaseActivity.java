package com.gp.arruler.detail;

/**
 * Base of the ARCore screens: the same as the AR Engine ones'.
 */
public class ArBaseActivity extends com.garvemex.arruler.detail.ArBaseActivity {
}
