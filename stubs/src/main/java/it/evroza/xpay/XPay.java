/*
 * Stand-in for the XPay card-gateway SDK's entry point (not served here). A payment gateway,
 * so a plain stand-in: the API groups keep their environment and every card check and
 * recurring payment is answered as declined (see StandInGateway), at once, through onError.
 */
package it.evroza.xpay;

import android.content.Context;

import it.evroza.xpay.CallBacks.ApiResponseCallback;
import it.evroza.xpay.Models.WebApi.Config.MacConfig;
import it.evroza.xpay.Models.WebApi.Requests.PrimiPagamentiRecurring.ApiCreaNonceVerificaCartaRequest;
import it.evroza.xpay.Models.WebApi.Requests.PrimiPagamentiRecurring.ApiVerificaCarta3DSRequest;
import it.evroza.xpay.Models.WebApi.Requests.Ricorrenze.ApiCreaNoncePagamentoRicorrente3DSRequest;
import it.evroza.xpay.Models.WebApi.Requests.Ricorrenze.ApiPagamentoRicorrente3DSRequest;
import it.evroza.xpay.Models.WebApi.Responses.PrimiPagamentiRecurring.ApiCreaNonceVerificaCartaResponse;
import it.evroza.xpay.Models.WebApi.Responses.PrimiPagamentiRecurring.ApiVerificaCarta3DSResponse;
import it.evroza.xpay.Models.WebApi.Responses.Ricorrenze.ApiCreaNoncePagamentoRicorrente3DSResponse;
import it.evroza.xpay.Models.WebApi.Responses.Ricorrenze.ApiPagamentoRicorrente3DSResponse;
import it.evroza.xpay.Utils.EnvironmentUtils;

public class XPay {

    /** Shared by every XPay instance; each new XPay starts it afresh with its key. */
    public static MacConfig macConfig;

    public final Api BackOffice = new Api();
    public final Api GestioneContratti = new Api();
    public final Api PagamentiSincroni = new Api();
    public final Api ControlliSicurezza = new Api();
    public final Api HostedPayments = new Api();
    public final PrimiPagamentiRecurringApi PrimiPagamentiRecurring = new PrimiPagamentiRecurringApi();
    public final RicorrenzeApi Ricorrenze = new RicorrenzeApi();
    public final Api FrontOffice = new Api();
    public final Api Varie = new Api();

    public XPay(Context context, String secretKey) {
        macConfig = new MacConfig(secretKey);
    }

    /** One group of gateway APIs. */
    public static class Api {
        private EnvironmentUtils.Environment environment;

        public void setEnvironment(EnvironmentUtils.Environment environment) {
            this.environment = environment;
        }
    }

    /** Card check (first payments / recurring set-up). */
    public static class PrimiPagamentiRecurringApi extends Api {

        public void creaNonceVerificaCarta(ApiCreaNonceVerificaCartaRequest request,
                                           ApiResponseCallback<ApiCreaNonceVerificaCartaResponse> callback) {
            callback.onError(StandInGateway.declined("creaNonceVerificaCarta"));
        }

        public void verificaCarta3DS(ApiVerificaCarta3DSRequest request,
                                     ApiResponseCallback<ApiVerificaCarta3DSResponse> callback) {
            callback.onError(StandInGateway.declined("verificaCarta3DS"));
        }
    }

    /** Recurring payments. */
    public static class RicorrenzeApi extends Api {

        public void creaNoncePagamentoRicorrente3DS(ApiCreaNoncePagamentoRicorrente3DSRequest request,
                                                    ApiResponseCallback<ApiCreaNoncePagamentoRicorrente3DSResponse> callback) {
            callback.onError(StandInGateway.declined("creaNoncePagamentoRicorrente3DS"));
        }

        public void pagamentoRicorrente3DS(ApiPagamentoRicorrente3DSRequest request,
                                           ApiResponseCallback<ApiPagamentoRicorrente3DSResponse> callback) {
            callback.onError(StandInGateway.declined("pagamentoRicorrente3DS"));
        }
    }
}
