package app.vallefen;

/**
 * Builder for ValleFenViewModel. Each setter returns the builder so calls chain, and ids accepts
 * any Number keys for the model id.
 */
public interface ValleFenModelBuilder {
    ValleFenModelBuilder params(com.zalvolia.android.ecp.main.frame.api.FloatViewTaskParams params);

    ValleFenModelBuilder icon(String icon);

    ValleFenModelBuilder title(CharSequence title);

    ValleFenModelBuilder onCloseClick(g.a.a.c0<ValleFenViewModel, com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView> onCloseClick);

    ValleFenModelBuilder onClick(g.a.a.c0<ValleFenViewModel, com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView> onClick);

    ValleFenModelBuilder ids(java.lang.Number... numbers);
}
