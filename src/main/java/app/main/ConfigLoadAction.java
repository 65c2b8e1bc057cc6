/*
 * Opens the full address from an UpdateResult in the given AnaEkran through AnaEkran.showWebPage,
 * then returns W.f_2.c.
 */
package app.main;

import com.galratia.app.AnaEkran;

public final class ConfigLoadAction
        implements g0.a_2 {
    public final AnaEkran activity;
    public final UpdateResult result;

    public ConfigLoadAction(AnaEkran activity, UpdateResult sonuc) {
        this.activity = activity;
        this.result = sonuc;
    }

    @Override
    public final Object a() {
        // The address and path are joined without a separator, so the path must carry its own
        // leading slash.
        String url = result.full_url();
        AnaEkran.showWebPage(this.activity, url);
        return W.f_2.c;
    }
}
