package com.Telsalor.leopard;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy page: shows the app's privacy text.
 */
public class InfoPage extends AppCompatActivity {

    public InfoPage() {
        super(R.layout.activity_info_page);
    }
}
