/*
 * Shows weather pages inside one WebView, adds an ad banner to the main layout, and shows a
 * welcome dialog on the first launch. onCreate sets up the WebView and loads the start page. The
 * options menu then points that same WebView at other pages, each with its own viewport settings,
 * or reloads, shares the current URL or opens an email chooser. The back key steps through the
 * WebView history before the activity handles it. A private WebViewClient keeps links inside the
 * WebView and shows a loading bar while a page loads.
 */
package weer.nl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Start extends Activity {
    
	/**
	 * The single WebView, assigned in onCreate and used by the back-key handler and every menu
	 * action.
	 */
	private WebView mWebView;

	 @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // Must run before any findViewById call, including the ones in HelloWebViewClient's field
         // initializers, or those lookups return null.
         this.setContentView(R.layout.main);
        
         mWebView = findViewById(R.id.webview);
         mWebView.getSettings().setJavaScriptEnabled(true);
         // Overview mode with a wide viewport zooms out so the whole page width fits the screen;
         // the menu cases set these two flags again for each page.
         mWebView.getSettings().setLoadWithOverviewMode(true);
         mWebView.getSettings().setUseWideViewPort(true);
         mWebView.loadUrl("http://buienradar.mobi/");
         AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
         LinearLayout mainLayout = findViewById(R.id.mainLayout);
         // addView appends the banner after the layout's existing children.
         mainLayout.addView(adView);
         adView.loadAd(new AdRequest());
         // Building the client here runs its findViewById field lookups now, after setContentView.
         mWebView.setWebViewClient(new HelloWebViewClient());
        
         
         // The private "weer" preferences hold one "firstrun" flag; a missing key reads as true,
         // so a fresh install counts as a first run.
         final SharedPreferences settings = getSharedPreferences("weer", Context.MODE_PRIVATE);
         boolean firstrun = settings.getBoolean("firstrun", true);
         // Welcome dialog is shown only on the first launch
         if (firstrun) {
        	 // The flag is saved as false before the dialog appears, so the dialog does not show
        	 // again however it is closed; commit writes synchronously.
        	 SharedPreferences.Editor e = settings.edit();
             e.putBoolean("firstrun", false);
             e.commit();
             
        	   AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        	   alertDialog.setTitle("Welkom bij Weer NL");
        	   alertDialog.setMessage("Dit bericht toont zich één maal: Bedankt voor het downloaden, bekijk alle actuele weersoverzichten en weersverwachten in deze App. " +
        	   		"Navigeer met de menu-knop tussen de informatiebronnen. Deze App hoog waarderen zal ons motiveren betere updates te blijven verzenden! Bedankt, het VoorbeeldApps-Team");
        	   // The OK listener does nothing itself; pressing the button just closes the dialog.
        	   alertDialog.setButton("OK", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) { return; } }); 
        	   alertDialog.setIcon(R.drawable.icon);
        	   alertDialog.show();
         }
     }
	 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		 // Back is consumed only while the WebView has history: after following one link, the
		 // first press returns to the previous page and the next press goes to the activity's
		 // default handling.
		 if ( keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()){
			 	mWebView.goBack() ;
		 		return true;
		    }
		return super.onKeyDown(keyCode, event);
	 }
	   @Override
	   public boolean onCreateOptionsMenu(Menu menu) {
	       MenuInflater inflater = getMenuInflater();
	       inflater.inflate(R.menu.menu1, menu);
	       return true;
	   }

	   @Override
	   public boolean onOptionsItemSelected(MenuItem item) {
	       // Each page case loads a URL, sets both viewport flags and returns true to mark the
	       // item as handled.
	       switch (item.getItemId()) {
		       case R.id.buienradar1:
		    	     mWebView.loadUrl("http://www.buienradar.mobi/");
		    	     mWebView.getSettings().setLoadWithOverviewMode(true);
		    	     mWebView.getSettings().setUseWideViewPort(true);
	    	        return true;
	           case R.id.waarschuwingen1:
	        	    mWebView.loadUrl("http://www.knmi.nl/waarschuwingen_en_verwachtingen/whichchartonhomepagen.php?show=land/");
	        	    // With both flags off, the page is laid out at device width without zooming
	        	    // out.
	        	    mWebView.getSettings().setLoadWithOverviewMode(false);
	        	    mWebView.getSettings().setUseWideViewPort(false);
	        	    return true;
	        	    
	           case R.id.vandaagmorgen1:
		    	     mWebView.loadUrl("http://www.knmi.nl/short_term_vandaag2_radar.html");
		    	     mWebView.getSettings().setLoadWithOverviewMode(false);
		    	     mWebView.getSettings().setUseWideViewPort(false);
			    	 return true;
			    	 
	           case R.id.week1:
	        	     mWebView.loadUrl("http://buienradar.mobi/weer.aspx");
		    	     mWebView.getSettings().setLoadWithOverviewMode(true);
		    	     mWebView.getSettings().setUseWideViewPort(true);
			    	 return true;
			    	 
	           case R.id.hetweernu1:
	        	     mWebView.loadUrl("http://weerplaza.nl/mobiel/data/nl_10min.jpg");
	        	     mWebView.getSettings().setLoadWithOverviewMode(true);
	        	     mWebView.getSettings().setUseWideViewPort(true);
		    	     return true;
	        	     
	           case R.id.wind1:
	        	     mWebView.loadUrl("http://weerplaza.nl/data/gmt/GMT_FFFF_latest.png");
	        	     mWebView.getSettings().setLoadWithOverviewMode(true);
	        	     mWebView.getSettings().setUseWideViewPort(true);
		    	     return true;
	        	    
	           case R.id.zicht1:
	        	     mWebView.loadUrl("http://weerplaza.nl/data/gmt/GMT_VVVV_latest.png");
	        	     mWebView.getSettings().setLoadWithOverviewMode(true);
	        	     mWebView.getSettings().setUseWideViewPort(true);
		    	     return true;
	        	    
	           case R.id.refresh1:
	        	     // Reload keeps whatever viewport flags the last page case set.
	        	     mWebView.reload();
	        	    
		    	     return true;
	           case R.id.share1:
	        	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	        	    // Shares the URL of the page currently shown, as plain text, through a chooser
	        	    // titled "Delen".
	        	    shareIntent.putExtra(Intent.EXTRA_TEXT, mWebView.getUrl());
	        	    shareIntent.setType("text/plain");
	        	    startActivity(Intent.createChooser(shareIntent, "Delen"));
		    	     return true;
	          
	           case R.id.support1:
	        	    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 

	                    emailIntent.setType("plain/text"); 
	                    // EXTRA_EMAIL takes an array of recipient addresses; the subject is fixed
	                    // and the body is empty.
	                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@voorbeeldapps.example"}); 
	                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Weer NL tips"); 
	                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""); 
	                    startActivity(Intent.createChooser(emailIntent, "E-Mail verzenden met.."));
		    	     	return true;
	        	    
	           default:
	               // Item ids not handled above go to the superclass.
	               return super.onOptionsItemSelected(item);
	       }
	   }  
		 
	   @Override
	   public void onConfigurationChanged(Configuration newConfig) {
	      super.onConfigurationChanged(newConfig);
	   }
	
	
	

	 /**
	  * The two layouts are looked up once, when the client is built, so the activity's content
	  * view must already be set.
	  */
	 private class HelloWebViewClient extends WebViewClient {
		    LinearLayout webViewLayout = findViewById(R.id.webviewlayout2); 
   		    LinearLayout loadingBar = findViewById(R.id.laadbalk2);   
 @Override 
        
 public void onPageStarted(WebView view, String url, Bitmap favicon){
                // Both layouts are shown each time a page starts loading.
                webViewLayout.setVisibility(View.VISIBLE); 
  		    	loadingBar.setVisibility(View.VISIBLE);
           } 
@Override 
        public void onPageFinished(WebView webView, String url){ 
  		    		// Only the loading bar is hidden again, and the web view layout stays visible.
  		    		loadingBar.setVisibility(View.GONE); 
           } 
@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL in this same view and returning true keeps every link inside the
            // app, and onPageStarted fires again for the new page.
            view.loadUrl(url);

            return true;     
        }
      }
}
