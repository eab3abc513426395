/*
 * Diamond detail list of all records, using the inherited getData unchanged.
 */
package com.gartavo.qiudai.wallet.fragment;

public class DiamondDetailFragmentAll extends DiamondDetailFragment {
}
