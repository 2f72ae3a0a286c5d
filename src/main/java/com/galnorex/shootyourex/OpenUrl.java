package com.galnorex.shootyourex;

import android.content.Intent;
import android.net.Uri;

public class OpenUrl
{
	public static void openUrl(String p_url){
		shootyourex.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(p_url)));
	}
	
	/**
	 * Opens the NOOK Shop's details page of the product with that EAN.
	 */
	public static void openEAN(String p_ean){
		Intent intent = new Intent("com.bn.sdk.shop.details");
		intent.putExtra("product_details_ean", p_ean);
		shootyourex.getActivity().startActivity(intent);
	}
}
