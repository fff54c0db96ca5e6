package app.vallefen;

/**
 * Builder for ValleFenViewModel. Each setter returns the builder so calls chain, and ids accepts
 * any Number keys for the model id.
 */
public interface ValleFenModelBuilder {
    ValleFenModelBuilder params(com.zalvolia.android.ecp.main.frame.api.FloatViewTaskParams params);

    ValleFenModelBuilder icon(String icon);

    ValleFenModelBuilder title(CharSequence title);

    ValleFenModelBuilder onCloseClick(com.airbnb.epoxy.OnModelClickListener onCloseClick);

    ValleFenModelBuilder onClick(com.airbnb.epoxy.OnModelClickListener onClick);

    ValleFenModelBuilder ids(java.lang.Number... numbers);
}
