/*
 * Gathers the fixed string labels that the app's tracking code works with: page and screen names,
 * tap and call-to-action labels, flow and step names, and the keys and values of attached context
 * data. Every member is a const val String except one Int length limit. Each is therefore a
 * compile-time constant that the Kotlin compiler copies into every place that reads it, so the
 * object keeps no state and needs no setup or call order. A few entries are templates, either with
 * a %s slot or with a trailing separator where a page number goes. Several different names hold
 * the same text, so the text, not the constant name, is what two uses share.
 */
package it.bravetro.app.tracking

/**
 * Declared as a Kotlin object, so members are reached as TrackingConstants.NAME. Because every
 * member is const, a read is replaced by the literal at compile time, and changing a value only
 * takes effect in code that is compiled again.
 */
object TrackingConstants {

    /**
     * Max length of the message name sent with in-app message tracking.
     */
    const val IN_APP_MESSAGE_NOME_MESSAGE_LENGTH = 100

    // In App Message
    const val PAGE_NAME_IN_APP_MESSAGE = "In app message"

    // Dis Association
    const val PAGE_NAME_DISSOCIAZIONE_SOCIAL_INSERIMENTO_NUOVA_PASSWORD = "Dissociazione Social_Inserimento nuova password"
    /**
     * Shares the Dissociazione Social_ start with the constant above. The underscore and the
     * spaces are part of the text, so both must be matched exactly as written.
     */
    const val PAGE_NAME_DISSOCIAZIONE_SOCIAL_NUOVA_PASSWORD_INSERITA_CON_SUCCESSO = "Dissociazione Social_Nuova password inserita con successo"

    // Crea nuova password ( Re-Set)
    const val PAGE_NAME_MODFICA_PASSWORD = "Modifica Password"

    /**
     * Shares the Cortesia_ start with PAGE_NAME_COURTESY and the COURTESY_ labels further down.
     * The prefix is written into each literal rather than added by any code here, so editing one
     * of them leaves the others unchanged.
     */
    const val PAGE_NAME_PLACEHOLDER_NO_LOCAL_DATA = "Cortesia_Assenza dati locale"

    //Hope page
    const val PAGE_NAME_HOMEPAGE = "Home Page"

    // Scheda prodotto
    const val ACTION_AGGIUNGI_PRODOTTO_DA_SCHEDA_PRODOTTO = "ITEM Aggiungi prodotto da scheda prodotto"
    const val ACTION_AGGIUNGI_RICETTARIO = "ITEM Aggiungi ricettario"
    const val ACTION_CONDIVIDI_ITEM_RICETTA = "ITEM Condividi ricetta"

    // Volantino
    const val PAGE_NAME_VOLANTINO = "Volantino"
    /**
     * Differs from PAGE_NAME_VOLANTINO only by the leading "ITEM " text, so a case-sensitive
     * equals check keeps the page name and the action label apart.
     */
    const val ACTION_ITEM_VOLANTINO = "ITEM Volantino"

    const val ACTION_CTA_SCOPRI_COME_FUNZIONA = "CTA Scopri come funziona"

    /**
     * Starts with the same "Sottoscrizione Carta Insieme " text as FLOW_CARD_PLUS_SUBSCRIPTION
     * further down. This one continues with "utente registrato" and that one with Più, so a
     * startsWith check on the shared opening matches both flows.
     */
    const val FLOW_CARD_SUBSCRIPTION = "Sottoscrizione Carta Insieme utente registrato"

    const val PAGE_NAME_BARCODE_CARTA = "Barcode carta"
    const val PAGE_NAME_CARD_POSSESSION_REQUEST = "Richiesta possesso carta"
    /**
     * Uses underscores between words, like the other Sostenibilita_ page names below, and has no
     * accented letters. ACTION_VOCE_ELENCO_MY_BRAVETRO_SOSTENIBILITA spells Sostenibilità with an
     * accent, so the two spellings never compare equal.
     */
    const val PAGE_NAME_SUSTAINABILITY_ASSOCIAZIONE_CARTA_INSIEME = "Sostenibilita_Associazione_Carta_Insieme"

    // Sustainability flow

    const val PAGE_NAME_SUSTAINABILITY_CONSENSI_PRIVACY = "Sostenibilita_Consensi_Privacy"
    const val PAGE_NAME_SUSTAINABILITY_DASHBOARD = "Sostenibilita_Dashboard"
    /**
     * Holds the same text as ACTION_ERRORE_SISTEMA further down, so the two compare equal. Only
     * the constant name marks whether the string is used as a page name or as an action.
     */
    const val PAGE_NAME_SUSTAINABILITY_ERRORE_SISTEMA = "Errore sistema"
    const val PAGE_NAME_SUSTAINABILITY_GUEST_ACCEDI = "Sostenibilita_Guest_Accedi_registrati"
    const val PAGE_NAME_SUSTAINABILITY_LIGHT_CARTA_INSIEME = "Sostenibilita_Light_Carta_Insieme"
    /**
     * Ends with an underscore and no number, so it is a prefix rather than a full name. Appending
     * a page number completes it: appending 3 gives Sostenibilita_Tutorial_pagina_3.
     */
    const val PAGE_NAME_SUSTAINABILITY_TUTORIAL_PAGINA_N = "Sostenibilita_Tutorial_pagina_"
    /**
     * The apostrophe in l’ambiente is the typographic U+2019 character, not ASCII ', and the same
     * holds for every other Missioni per l’ambiente value in this object. A string typed with a
     * plain apostrophe will not equal any of them.
     */
    const val CDV_MISSIONI_PER_LAMBIENTE = "Missioni per l’ambiente"
    /**
     * Written out as CDV_MISSIONI_PER_LAMBIENTE's text followed by "_CTA Vai all’iniziativa". The
     * literal does not refer to that constant, so editing one leaves the other as it was.
     */
    const val ACTION_MISSIONI_PER_LAMBIENTE_VAI_ALL_INIZIATIVA = "Missioni per l’ambiente_CTA Vai all’iniziativa"

    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_CTA_ESCI_DA_TUTORIAL = "Sostenibilita_CTA_Esci_da_tutorial"

    /**
     * Starts with "Sosteniamo il futuro_", not with Sostenibilita_, even though the name says
     * SUSTAINABILITY. The same is true of ACTION_SUSTAINABILITY_SOSTENIBILITA_CTA_REGISTRATI and
     * ..._CTA_ACCEDI, so grouping by constant name and grouping by text prefix give different
     * sets.
     */
    const val PAGE_NAME_SUSTAINABILITY_SOSTENIAMO_IL_FUTURO_GUEST = "Sosteniamo il futuro_HP_guest"
    const val STATE_MISSIONI_PER_LAMBIENTE_INFORMATIVA_PRIVACY = "Missioni per l’ambiente_Informativa privacy"
    const val ACTION_MISSIONI_PER_LAMBIENTE_CTA_INFORMATIVA_PRIVACY = "Missioni per l’ambiente_Informativa privacy CTA Continua"
    const val FLOW_STEP_REGISTRATION_WITH_CARD_REQUEST = "Reg. light con Carta Insieme"
    const val PAGE_NAME_CONFIRMATION_REGISTRATION = "Conferma registrazione carta"
    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_CTA_REGISTRATI = "Sosteniamo il futuro_registrati"
    const val ACTION_CTA_REG_BIM_VERIFICA = "CTA Reg. Bim. Verifica"
    /**
     * Pairs with PAGE_NAME_REGISTRATION_BIMODAL further down, whose text is "Form 1 registrazione
     * bimodal". The two differ only in the digit after Form.
     */
    const val PAGE_NAME_FORM2_REG_BIM = "Form 2 registrazione bimodal"
    /**
     * Differs from ACTION_CTA_REG_BIM1_CONTINUA further down only in the digit after Bim. The
     * digits are part of each literal.
     */
    const val ACTION_CTA_REG_BIM2_CONTINUA = "CTA Reg. Bim. 2 Continua"

    /**
     * Shares the CartaBravetro_ start with ACTION_CARD_PLUS_REQUEST_DIALOG_GO_TO_FORM and
     * ..._NOT_INTERESTED further down. Those two and this one are the only values in the object
     * with that prefix.
     */
    const val PAGE_NAME_CARD_REQUEST_BOX_ERROR = "CartaBravetro_Errore check stato"

    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_CTA_ACCEDI = "Sosteniamo il futuro_accedi"

    /**
     * A format pattern with one %s slot. Formatting it with VALUE_RICH gives "Interazioni con Card
     * Rich", and with VALUE_BASIC gives "Interazioni con Card Basic". Formatting it with no
     * argument throws MissingFormatArgumentException, and using it unformatted leaves the literal
     * %s in the text.
     */
    const val STEP_FLUSSO_INTERAZIONI_CON_CARD_REPARTO_SPECIALIZZATO = "Interazioni con Card %s"
    const val VALUE_RICH = "Rich"
    const val VALUE_BASIC = "Basic"

    const val ACTION_TAP_NEGOZIO_SPECIALIZZATO = "Tap Card Negozio Specializzato"

    const val PAGE_NAME_CONFERMA_DIGITALIZZAZIONE_CARTA = "Conferma digitalizzazione carta"

    //E-commerce
    const val PAGE_NAME_SPESA_ONLINE = "Spesa Online"
    /**
     * Same text as PAGE_NAME_LOGIN further down. The two strings are equal, and only the constant
     * name says which role the value plays.
     */
    const val FLOW_LOGIN = "Login"
    const val FLOW_REGISTRAZIONE = "Registrazione"
    const val PAGE_NAME_FORM_LOGIN = "Form Login"

    const val VALUE_SUSTAINABILITY_EXIT_LINK_STORE_APPLICAZIONI = "Store Applicazioni"

    /**
     * Shares its opening "CTA cambio Pdv preferito o " with
     * ACTION_YOUR_STORES_DIALOG_CTA_CAMBIO_PDV_PREFERITO_O_RIMOZIONE_PDV_SALVATO. This one ends in
     * "salvataggio Pdv" and that one in "rimozione Pdv salvato", so only the ending tells them
     * apart.
     */
    const val ACTION_YOUR_STORES_CTA_CAMBIO_PDV_PREFERITO_O_SALVATAGGIO_PDV = "CTA cambio Pdv preferito o salvataggio Pdv"
    const val FLOW_MODIFICA_EMAIL = "Modifica email"
    const val FLOW_DIGITALIZZAZIONE_CARTA = "Digitalizzazione Carta"
    /**
     * Same text as FLOW_MODIFICA_EMAIL above, so a flow name and a page name built from these two
     * constants compare equal.
     */
    const val PAGE_NAME_MODIFICA_EMAIL = "Modifica email"
    const val PAGE_CONFERMA_NUOVA_MAIL = "Conferma nuova email"

    /**
     * Uses the Coup_ prefix, shared with VALUE_COUPONING_HP and the Coup_ page and action names
     * further down. The COUPONING_ keys in the block below have no Coup_ prefix in their text.
     */
    const val ACTION_COUP_SWITCH_BUONI_SCONTO = "Coup_SWITCH buoni sconto"
    const val VALUE_COUPONING_HP = "Coup_HP"
    const val ACTION_PDV_PREFERITO = "Pdv preferito"
    // Login Screen

    const val PAGE_ASSOCIA_GOOGLE = "Associa Google"
    const val PAGE_NAME_ASSOCIA_FACEBOOK = "Associa Facebook"
    const val ACTION_LINK_ACCESSO_GOOGLE = "Link Accesso Google"
    const val ACTION_LINK_ACCESSO_FACEBOOK = "Link Accesso Facebook"
    const val PAGE_NAME_EMAIL_FIDELITY_AGGIORNATA_CORRETTAMENTE = "Email fidelity aggiornata correttamente"

    // COUPONING
    const val COUPONING = "Couponing"
    const val VALUE_COUPONING_HOMEPAGE = "Homepage"
    /**
     * Same text as STATE_OFFERS further down, so the two compare equal.
     */
    const val VALUE_COUPONING_OFFERTE = "Offerte"
    const val VALUE_COUPONING_LA_TUA_CARTA = "LaTuaCarta"
    const val COUPONING_TIPO_BUONO = "TipoBuono"
    const val VALUE_COUPONING_TIPO_BUONO_CLUSTER = "Cluster"
    const val VALUE_COUPONING_TIPO_BUONO_COUPON = "Coupon"
    const val COUPONING_TIPOLOGIA_COUPON = "Tipologia Coupon"
    const val COUPONING_ID_BUONO = "IDBuono"
    /**
     * Same text as ID_COOPERATIVE further down, so either constant produces the same key.
     */
    const val COUPONING_ID_COOPERATIVA = "IDCooperativa"
    /**
     * Same text as SECTION_NAME further down. It differs from CDN_NOME_SEZIONE, whose text "Nome
     * Sezione" has a space.
     */
    const val COUPONING_NOME_SEZIONE = "NomeSezione"
    const val COUPONING_STATO_BUONO = "StatoBuono"
    const val COUPONING_ID_PROMOCODE_DIGITALE = "PromocodeDigitale"
    /**
     * VALUE_COUPONING_STATO_BUONO_NON_IN_SCADENZA on the next line contains this text as a
     * substring, so a contains or endsWith check for InScadenza matches both states. Only an
     * equals check separates them.
     */
    const val VALUE_COUPONING_STATO_BUONO_IN_SCADENZA = "InScadenza"
    const val VALUE_COUPONING_STATO_BUONO_NON_IN_SCADENZA = "NonInScadenza"

    const val STATE_BUILDER_TUTORIAL_INIZATIVA_COUPONING = "Coup_Tutorial iniziativa pagina n"
    /**
     * PAGE_NAME_COUPONING_OVERVIEW_INIZIATIVA_LIGHT further down is this text plus " LIGHT", so a
     * startsWith check on this value also matches the LIGHT page.
     */
    const val PAGE_NAME_COUPONING_OVERVIEW_INIZIATIVA = "Coup_Overview iniziativa"
    const val PAGE_NAME_COUPONING_BARCODE_BUONO_SCONTO = "Coup_Barcode buono sconto"
    const val ACTION_COUP_CARD_BUONO = "Coup_CARD_Buono"
    const val PAGE_NAME_COUPONING_DETTAGLIO_BUONO = "Coup_Dettaglio buono"
    /**
     * Pairs with ACTION_COUP_COPY_ECOMMERCE_CODE_FROM_DETAIL. Both start with CopiaPromocode_,
     * differ only after the underscore (CardBuono versus DettaglioBuono), and carry no Coup_
     * prefix, unlike the couponing actions around them.
     */
    const val ACTION_COUP_COPY_ECOMMERCE_CODE_FROM_CARD = "CopiaPromocode_CardBuono"
    /**
     * Puts a space between CARD and Buono, while ACTION_COUP_CARD_BUONO uses an underscore. This
     * text is therefore not that value with " HP" appended, and a startsWith check on
     * Coup_CARD_Buono does not match it.
     */
    const val ACTION_COUP_CARD_BUONO_HP = "Coup_CARD Buono HP"
    const val ACTION_COUP_COPY_ECOMMERCE_CODE_FROM_DETAIL = "CopiaPromocode_DettaglioBuono"
    const val PAGE_NAME_COUPONING_MESSAGGIO_NOVITA = "Coup_Messaggio novita"
    const val ACTION_COUP_CTA_CHIUDI_NOVITA = "Coup_CTA chiudi novita"
    const val ACTION_COUP_CTA_TERMINI_CONDIZIONI = "Coup_CTA Termini e condizioni"
    const val ACTION_COUP_CTA_DETTAGLI_AGGIUNTIVI = "Coup_CTA Dettagli aggiuntivi"

    const val STATE_YOUR_STORES_DIALOG_OPZIONI_DI_CAMBIO_PDV_PREFERITO_O_RIMOZIONE_PDV_SALVATO = "Opzioni di cambio Pdv preferito o rimozione Pdv salvato"
    const val ACTION_YOUR_STORES_DIALOG_CTA_SOSTITUISCI_IL_TUO_NEGOZIO_PREFERITO = "CTA Sostituisci il tuo negozio preferito"
    const val STATE_YOUR_STORES_CONFERMA_CAMBIO_PDV_PREFERITO = "Conferma cambio Pdv preferito"
    // Consensi
    const val PAGE_NAME_CONSENSI = "Consensi"

    // Pagina risultati di ricerca PDV
    const val ACTION_TOGGLE_GEO_ATTIVO = "TOOGLE Geo attivo"
    /**
     * Both geo toggle labels start with "TOOGLE Geo " and end in attivo, so an endsWith check for
     * attivo matches both. Only an equals check distinguishes them.
     */
    const val ACTION_TOGGLE_GEO_NON_ATTIVO = "TOOGLE Geo non attivo"

    // Consensi opt-in

    const val ACTION_E_COMMERCE_CTA_SAVE_CONSENTS = "Consensi e-commerce_CTA Salva"

    /**
     * VALUE_SC_ADD and VALUE_SCREMOVE are camel-case tokens with no spaces. String comparison is
     * case-sensitive, so "scadd" or "ScAdd" would not equal either of them.
     */
    const val VALUE_SC_ADD = "scAdd"
    const val VALUE_SCREMOVE = "scRemove"

    // Promozioni
    const val PAGE_NAME_ALTRE_PROMOZIONI_NO_RESULTS = "Altre promozioni nessun risultato"
    /**
     * Shares the opening "Altre promozioni" with PAGE_NAME_ALTRE_PROMOZIONI_NO_RESULTS.
     * ACTION_BANNER_PROMO_PDV writes those words in capitals, so a case-sensitive search for this
     * opening does not find them there.
     */
    const val PAGE_NAME_ALTRE_PROMOZIONI_PDV = "Altre promozioni in pdv"

    // My Bravetro
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_BRAVETRO_PAY = "Bravetro Pay"

    const val ACTION_YOUR_STORES_CTA_CERCA_IL_NEGOZIO = "CTA Cerca il negozio"
    const val ACTION_YOUR_STORES_CTA_VAI_AL_PDV_PREFERITO = "CTA Vai al pdv preferito"
    const val ACTION_YOUR_STORES_CTA_VAI_AL_PDV_SALVATO = "CTA Vai al pdv salvato"
    const val ACTION_YOUR_STORES_DIALOG_CTA_CAMBIO_PDV_PREFERITO_O_RIMOZIONE_PDV_SALVATO = "CTA cambio Pdv preferito o rimozione Pdv salvato"
    const val ACTION_YOUR_STORES_DIALOG_CTA_AGGIUNGI_ALLA_LISTA_DEI_NEGOZI_SALVATI = "CTA Aggiungi alla lista dei negozi salvati"
    const val STATE_YOUR_STORES_CONFERMA_SALVATAGGIO_PDV = "Conferma salvataggio Pdv"
    /**
     * Dialog state paired with
     * STATE_YOUR_STORES_DIALOG_OPZIONI_DI_CAMBIO_PDV_PREFERITO_O_RIMOZIONE_PDV_SALVATO above. The
     * two texts are equal up to "Opzioni di cambio Pdv preferito o " and diverge only after it.
     */
    const val STATE_YOUR_STORES_DIALOG_OPZIONI_DI_CAMBIO_PDV_PREFERITO_O_SALVATAGGIO_PDV = "Opzioni di cambio Pdv preferito o salvataggio Pdv"
    const val ACTION_YOUR_STORES_DIALOG_CTA_RIMUOVI_DALLA_LISTA_DEI_NEGOZI_SALVATI = "CTA Rimuovi dalla lista dei negozi salvati"
    const val STATE_YOUR_STORES_CONFERMA_RIMOZIONE_PDV_SALVATO = "Conferma rimozione Pdv salvato"

    // Your stores Page
    const val PAGE_NAME_YOUR_STORES = "I tuoi negozi"

    /**
     * The trailing space is part of the value, so a page number can be appended directly:
     * appending 2 gives "Esci da tutorial volantino pagina 2". Trimming the literal would join the
     * number onto the last word.
     */
    const val ACTION_LD_ESCI_DA_TUTORIAL_PAGINA_N = "Esci da tutorial volantino pagina "
    /**
     * Same trailing-space prefix form as the line above. Appending 1 gives "Tutorial volantino
     * pagina 1".
     */
    const val PAGE_NAME_LD_TUTORIAL_PAGINA_N = "Tutorial volantino pagina "

    // Richiesta Carta Insieme

    const val ACTION_CARD_PLUS_TUTORIAL = "Carta Insieme Più_Tutorial_CTA Esci_pagina_"
    /**
     * A prefix ending in an underscore, like ACTION_CARD_PLUS_TUTORIAL just above it. Appending 2
     * gives "Carta Insieme Più_Tutorial_pagina_2". The ù makes the text non-ASCII, so it must be
     * kept in that exact encoding.
     */
    const val PAGE_NAME_CARD_PLUS_TUTORIAL = "Carta Insieme Più_Tutorial_pagina_"

    /**
     * Holds the digit as a String, not an Int, so it only equals the text "1" and never the number
     * 1. Same text as VALUE_VISUALIZZAZIONE_VOLANTINO further down.
     */
    const val VALUE_VAI_A_PAGINA = "1"

    /**
     * A prefix of ACTION_CTA_ANNULLA_ELIMINAZIONE and ACTION_ANNULLA_ELIMINAZIONE_RICETTARIO. The
     * CTA annulla accesso labels use a lower-case a and do not start with it. Only an equals check
     * keeps this label apart from the longer ones.
     */
    const val ACTION_CTA_ANNULLA = "CTA Annulla"

    /**
     * One of three tooltip tap labels, along with ACTION_TOOLTIP_TOOLTIP_NOVITA_TAP_FUNZIONALITA
     * and ..._TAP_FUORI further down. All three begin with PAGE_NAME_TOOLTIP_NOVITA's text
     * followed by " tap ".
     */
    const val ACTION_TOOLTIP_TOOLTIP_NOVITA_TAP_CHIUDI = "Tooltip_novita tap chiudi"

    // Chi Siamo
    const val ACTION_VOCE_CHI_SIAMO = "VOCE Elenco Contattaci"

    /**
     * Starts with ACTION_CTA_CONTINUA's text "CTA Continua", so a startsWith check on that shorter
     * label also matches this one.
     */
    const val ACTION_CTA_CONTINUA_CONSENSI = "CTA Continua Consensi"

    const val FLOW_CAMBIO_PDV = "Cambio pdv"

    // FOOD
    const val PAGE_RISULTATI_NON_SAI_COSA_MANGIARE = "Risultati non sai cosa mangiare"

    /**
     * A prefix of PAGE_NAME_MOBILE_PAYMENT_SEARCH_PDV_ADDRESS, whose text is this value plus "
     * MP". Only an equals check separates the two pages.
     */
    const val PAGE_NAME_RICERCA_PDV = "Ricerca pdv"

    /**
     * First of the three "Canali di contatto_" action labels. They share that opening, including
     * the underscore, and differ only in what follows it.
     */
    const val ACTION_CONSENSI_CANALI_DI_CONTATTO_TAP_ACCORDION = "Canali di contatto_Tap accordion"

    const val ACTION_CONSENSI_CANALI_DI_CONTATTO_TAP_TOGGLE = "Canali di contatto_Tap toggle"
    const val ACTION_CONSENSI_CANALI_DI_CONTATTO_TAP_DIALOG_CONSENSI_MARKETING = "Canali di contatto_Dialog consensi marketing"

    /**
     * The three Welcome_ action labels below share this page name's "Welcome_" start. The page
     * name itself ends in a lower-case "page".
     */
    const val PAGE_NAME_WELCOME_PAGE = "Welcome_page"
    const val ACTION_WELCOME_CHIUDI = "Welcome_Chiudi"
    const val ACTION_WELCOME_INIZIATIVA = "Welcome_CTA iniziativa"
    const val ACTION_WELCOME_NON_MOSTRARE = "Welcome_Flag non mostrare"

    const val ACTION_CONFERM_DISSOCIAZIONE_UTENZA_SOCIAL = "Conferma dissociazione utenza Social"
    /**
     * Starts with PAGE_NAME_DISSOCIAZIONE_UTENZA_SOCIAL's text followed by " completata", so a
     * startsWith check on the shorter page name matches both.
     */
    const val PAGE_NAME_DISSOCIAZIONE_UTENZA_SOCIAL_COMPLETA = "Dissociazione utenza Social completata"

    /**
     * The CDN_ values in this group are words separated by spaces, such as Nome Tema. The CDN_EV_
     * values further down are camel case, such as evErroreDati. The shape of a key's text
     * therefore cannot be read off its constant-name prefix.
     */
    const val CDN_NOME_TEMA = "Nome Tema"
    const val CDN_NOME_COLLEZIONE = "Nome collezione"
    const val CDN_NOME_FLUSSO = "Nome Flusso"
    const val CDN_NOME_SEZIONE = "Nome Sezione"
    const val PAGE_ORDINA_RICETTE = "Ordina ricette"
    /**
     * The text is PAGE_ORDINA_RICETTE's value with "VOCE " in front. The literal repeats the words
     * instead of referring to that constant.
     */
    const val ACTION_ORDINA_RICETTE = "VOCE Ordina ricette"

    /**
     * Pairs with ACTION_CTA_SI_POSSESSO_CARTA further down. Both begin with "Possesso carta_CTA "
     * and end in NO or SI in capitals.
     */
    const val ACTION_CTA_NO_POSSESSO_CARTA = "Possesso carta_CTA NO"

    const val CATEGORIA_FILTRO_VOLANTINO = "CategoriaFiltroVolantino"
    /**
     * Ends with CATEGORIA_FILTRO_VOLANTINO's text, so a contains or endsWith check on the shorter
     * key matches both keys.
     */
    const val DETTAGLIO_CATEGORIA_FILTRO_VOLANTINO = "DettaglioCategoriaFiltroVolantino"
    const val VALUE_PRODUCT_CATEGORY = "Prodotto"

    // Manual Addition

    const val ACTION_AGGIUNGI_MANUALMENTE_DATI_CARTA = "Aggiungi manualmente dati carta"
    const val PAGE_NAME_ACCESS = "Accesso"

    // Apertura_Deep_Link

    const val ACTION_APERTURA_DEEP_LINK = "Apertura Deep Link"

    // Modifica Profilo
    const val STEP_NAME_MODIFICA_PROFILO = "Modifica dati profilo"

    /**
     * ACCUMULATED_POINT and SPENT_POINT start in lower case ("punti accumulati", "punti spesi"),
     * while EXPENSE_POINT is "Saldo punti". A case-sensitive match must keep each literal's
     * casing.
     */
    const val ACCUMULATED_POINT = "punti accumulati"
    const val ACTION_ANNULLA_ELIMINAZIONE_RICETTARIO = "CTA Annulla eliminazione ricettario"
    const val ACTION_APERTURA_APP = "Apertura app"
    const val ACTION_BANNER_PROMO_PDV = "ITEM Volantino bassi e fissi_ALTRE PROMOZIONI"
    const val ACTION_BANNER_SURVEY = "Banner Survey"
    const val ACTION_BARRA_RICERCA_PRODOTTI_BASSI_FISSI_VOLANTINO = "BARRA ricerca prodotti in volantino bassi e fissi"
    /**
     * A prefix of ACTION_BARRA_RICERCA_PRODOTTI_BASSI_FISSI_VOLANTINO on the line above, which
     * adds " bassi e fissi". An equals check is needed to tell them apart.
     */
    const val ACTION_BARRA_RICERCA_PRODOTTI_VOLANTINO = "BARRA ricerca prodotti in volantino"
    /**
     * A prefix of ACTION_ITEM_BARRA_RICERCA_RICETTE's text, which adds " ricette" at the end, so a
     * startsWith check on this label also matches that one.
     */
    const val ACTION_BARRA_RICERCA_RICETTE = "ITEM Barra di ricerca"
    const val ACTION_BOX_SELEZIONA_RICETTA = "BOX Seleziona ricetta"
    const val ACTION_BOX_SELEZIONE_PDV = "BOX Selezione pdv"
    const val ACTION_BOX_SPUNTA_RICETTA = "BOX Spunta ricetta"
    const val ACTION_CARD_CREATED_CTA_CONTINUE = "Carta insieme creata_CTA Prosegui"
    const val ACTION_CARD_PLUS_CTA_CONFIRM_CONSENTS = "Form Carta Insieme Più_Consensi_CTA Conferma"
    const val ACTION_CARD_PLUS_CTA_SEND_REQUEST_CONSENTS = "Form Carta Insieme Più_Consensi_CTA Invia richiesta"
    /**
     * Differs from ACTION_CARD_PLUS_CTA_SEND_REQUEST_CONSENTS only by " disattivi" after Consensi.
     * It matches PAGE_NAME_CARD_PLUS_DISABLED_CONSENTS's text plus "_CTA Invia richiesta".
     */
    const val ACTION_CARD_PLUS_CTA_SEND_REQUEST_DISABLED_CONSENTS = "Form Carta Insieme Più_Consensi disattivi_CTA Invia richiesta"
    const val ACTION_CARD_PLUS_INTRO_REQUEST = "Schermata introduttiva Carta Insieme Più_CTA Richiedi carta"
    const val ACTION_CARD_PLUS_OTHER_DATA_CTA_CONFIRM = "Form Carta Insieme Più_Altri Dati anagrafici_CTA Conferma"
    const val ACTION_CARD_PLUS_PERSONAL_DATA_CTA_CONFIRM = "Form Carta Insieme Più_Dati anagrafici_CTA Conferma"
    const val ACTION_CARD_PLUS_REQUEST = "Richiesta Carta Insieme Più_CTA Richiedi la carta"
    const val ACTION_CARD_PLUS_REQUEST_DIALOG_GO_TO_FORM = "CartaBravetro_CTA Vai al form"
    const val ACTION_CARD_PLUS_REQUEST_DIALOG_NOT_INTERESTED = "CartaBravetro_CTA Non interessato"
    const val ACTION_CARD_PLUS_SHIPMENT_DATA_CTA_CONFIRM = "Form Carta Insieme Più_Dati spedizione_CTA Conferma"
    /**
     * Begins with PAGE_NAME_CARD_PLUS_SUCCESSFUL_REQUEST's text, followed by an underscore and
     * then a space before CTA. Both characters are part of the value.
     */
    const val ACTION_CARD_PLUS_SUCCESSFUL_REQUEST_CTA_CONTINUE = "Carta Insieme Più_Esito Positivo Richiesta_ CTA Continua la navigazione"
    const val ACTION_CARD_REQUEST_CTA_CONSENTS = "Carta Insieme_Consensi_CTA Conferma"
    const val ACTION_CARD_REQUEST_FORM_CTA_CONTINUE = "Form Carta Insieme_CTA Prosegui"
    const val ACTION_CHIUDI_SCANSIONE_CARTA = "Chiudi scansione carta"
    const val ACTION_CONSENSI_GESTIONE_CHIUDI = "Consensi_CTA Indietro"
    const val ACTION_CONSENSI_GESTIONE_TAP_CONFERMA = "Consensi_CTA Conferma"
    /**
     * The three Consensi_Tap labels differ only in their last word: Cooperative, Marketing or
     * Profilazione. Like the other Consensi_ actions, they share only "Consensi_" with
     * PAGE_NAME_CONSENSI_GESTIONE's text "Consensi_Gestione".
     */
    const val ACTION_CONSENSI_GESTIONE_TAP_COOPERATIVE = "Consensi_Tap Cooperative"
    const val ACTION_CONSENSI_GESTIONE_TAP_MARKETING = "Consensi_Tap Marketing"
    const val ACTION_CONSENSI_GESTIONE_TAP_PROFILAZIONE = "Consensi_Tap Profilazione"
    const val ACTION_CTA_AGGIUNGI_A_RICETTARIO = "CTA Aggiungi a ricettario"
    const val ACTION_CTA_ANNULLA_ACCESSO_FACEBOOK = "CTA annulla accesso Facebook"
    /**
     * A prefix of ACTION_ANNULLA_ELIMINAZIONE_RICETTARIO's text "CTA Annulla eliminazione
     * ricettario", so a startsWith check on this recipe label also matches the recipe-book label.
     */
    const val ACTION_CTA_ANNULLA_ELIMINAZIONE = "CTA Annulla eliminazione ricetta"
    const val ACTION_CTA_ANNULLA_GOOGLE = "CTA annulla accesso Google"
    const val ACTION_CTA_APPLICA_FILTRO_RICETTE = "CTA Applica filtro ricette"
    const val ACTION_CTA_CERCA_INGREDIENTI = "CTA Cerca ingredienti"
    const val ACTION_CTA_CERCA_RICETTE = "CTA Cerca ricette"
    const val ACTION_CTA_CONFERMA_SPOSTA_RICETTE = "CTA Conferma sposta ricette"
    /**
     * A prefix of "CTA Continua Consensi", "CTA Continua digitalizzazione ricetta", "CTA Continua
     * eliminazione ricetta", "CTA Continua eliminazione ricettario" and "CTA Continua
     * navigazione". Only an equals check isolates this plain label.
     */
    const val ACTION_CTA_CONTINUA = "CTA Continua"
    const val ACTION_CTA_CONTINUA_DIGITALIZZAZIONE_RICETTA = "CTA Continua digitalizzazione ricetta"
    /**
     * A prefix of ACTION_CTA_ELIMINAZIONE_RICETTARIO's text, which ends in ricettario, so the
     * recipe and recipe-book labels can only be told apart by an equals check.
     */
    const val ACTION_CTA_CONTINUA_ELIMINAZIONE_RICETTA = "CTA Continua eliminazione ricetta"
    const val ACTION_CTA_CONTINUA_NAVIGAZIONE = "CTA Continua navigazione"
    const val ACTION_CTA_CREA_RICETTARIO = "CTA Crea ricettario"
    const val ACTION_CTA_ELIMINAZIONE_RICETTARIO = "CTA Continua eliminazione ricettario"
    const val ACTION_CTA_ELIMINA_PROFILO = "CTA Elimina profilo"
    const val ACTION_CTA_FILTRO_VOLANTINO = "CTA Applica filtro volantino"
    const val ACTION_CTA_LOGIN_POST_COMPILAZIONE = "CTA Login post compilazione"
    const val ACTION_CTA_MODIFICA_RICETTARIO = "CTA Modifica"
    const val ACTION_CTA_OK_ACCESSO_FACEBOOK = "CTA ok accesso Facebook"
    const val ACTION_CTA_OK_GOOGLE = "CTA ok accesso Google"
    const val ACTION_CTA_REG_BIM1_CONTINUA = "CTA Reg. Bim. 1 Continua"
    const val ACTION_CTA_RICERCA_PDV = "CTA Ricerca pdv"
    const val ACTION_CTA_RICERCA_PRODOTTI_BASSI_FISSI_VOLANTINO = "CTA ricerca prodotti in volantino bassi e fissi"
    const val ACTION_CTA_SI_POSSESSO_CARTA = "Possesso carta_CTA SI"
    const val ACTION_CTA_VEDI_TUTTI_DA_CHEF = "CTA Vedi tutti"
    const val ACTION_DISSOCIAZIONE_SOCIAL_ITEM_SALVA_NUOVA_PASSWORD = "Dissociazione Social_ITEM Salva nuova password"
    /**
     * Texts in this group start with "DT_", not with the DTD of the constant names. The
     * PAGE_NAME_DTD_ page names further down use the same "DT_" start.
     */
    const val ACTION_DTD_ACCESSO_SCELTA_BANCO = "DT_Accesso scelta banco"
    const val ACTION_DTD_CANCELLA_TICKET_BANCO = "DT_Cancella ticket banco"
    const val ACTION_DTD_CONFERMA_CANCELLA_TICKET_BANCO = "DT_Conferma cancella ticket banco"
    const val ACTION_DTD_CONFERMA_TICKET_BANCO = "DT_Conferma ticket banco"
    const val ACTION_DTD_ESCI_DA_TUTORIAL = "DT_Esci da tutorial"
    const val ACTION_DTD_PRENDI_TICKET_BANCO = "DT_Prendi ticket banco"
    const val ACTION_DTD_RIPRENDI_TICKET = "DT_Riprendi ticket"
    const val ACTION_DTD_VEDI_TICKET_BANCO = "DT_Vedi ticket banco"
    /**
     * ACTION_ITEM_ELIMINA_RICETTA_DA_ANTEPRIMA and ACTION_ITEM_ELIMINA_RICETTA_DA_PREFERITI
     * further down hold this same text. A value alone cannot show which of the three constants
     * produced it.
     */
    const val ACTION_ELIMINA_RICETTA_PANORAMICA = "ITEM Elimina Ricetta da preferiti"
    const val ACTION_ENTER_NUMBER_CTA = "Numero di cellulare_CTA Inserisci numero"
    /**
     * This and the next three error labels contain "già" with an accented à and use " - " as the
     * separator before the suggested action.
     */
    const val ACTION_ERRORE_CARTA_REGISTRATA_ACCEDI = "Errore Carta già registrata - Accedi"
    const val ACTION_ERRORE_CARTA_REGISTRATA_RECUPERA_CREDENZIALI = "Errore Carta già registrata - Recupera credenziali"
    const val ACTION_ERRORE_DATI = "Errore dati"
    const val ACTION_ERRORE_EMAIL_IN_USO_ACCEDI = "Errore Email già in uso - Accedi"
    const val ACTION_ERRORE_EMAIL_IN_USO_RECUPERA_CREDENZIALI = "Errore Email già in uso - Recupera credenziali"
    const val ACTION_ERRORE_SISTEMA = "Errore sistema"
    const val ACTION_HP_BANNER_CONSORZIO = "HP Banner consorzio"
    const val ACTION_HP_BANNER_COOPERATIVA = "HP Banner cooperativa"
    const val ACTION_HP_BANNER_VOLANTINO = "HP Banner volantino"
    const val ACTION_ITEM_AGGIUNGI_DA_VOLANTINO = "ITEM Aggiungi da volantino"
    const val ACTION_ITEM_AGGIUNGI_PRODOTTO_DA_VOLANTINO = "ITEM Aggiungi prodotto da volantino"
    const val ACTION_ITEM_BARRA_RICERCA_RICETTE = "ITEM Barra di ricerca ricette"
    const val ACTION_ITEM_CARD_AGGREGATOR_PRODUCT = "ITEM Card Prodotto Aggregatore"
    const val ACTION_ITEM_CARICA_FOTO = "ITEM Carica foto"
    const val ACTION_ITEM_CARTA_ESTRATTO_CONTO = "ITEM carta estratto conto saldo punti"
    const val ACTION_ITEM_CHEF_SAPORIE = "ITEM Chef saporie"
    const val ACTION_ITEM_CHIUDI_PREPARAZIONE_RICETTA = "ITEM Chiudi"
    const val ACTION_ITEM_COMPONENTE_HOMEPAGE = "ITEM Componente Homepage"
    const val ACTION_ITEM_COMPONENTE_SCHEDA_NEGOZIO = "ITEM Componente Scheda Negozio"
    const val ACTION_ITEM_COMPONENTE_SERVIZI_BRAVETRO = "ITEM Componente Servizi Bravetro"
    /**
     * Holds a bare service title with no ITEM prefix, as does the next line, unlike the
     * ACTION_ITEM_ labels around them.
     */
    const val ACTION_ITEM_BRAVETRO_SERVICES_BOOKS_BOOKING = "Prenotazione libri"
    const val ACTION_ITEM_BRAVETRO_SERVICES_DIGITAL_TICKETING = "Code virtuali banchi"
    const val ACTION_ITEM_CONDIVIDI_VOLANTINO = "ITEM Condividi volantino"
    const val ACTION_ITEM_DETTAGLIO = "ITEM Visualizzazione ricetta da dettaglio"
    const val ACTION_ITEM_ELIMINA_RICETTA_DA_ANTEPRIMA = "ITEM Elimina Ricetta da preferiti"
    const val ACTION_ITEM_ELIMINA_RICETTA_DA_PREFERITI = "ITEM Elimina Ricetta da preferiti"
    const val ACTION_ITEM_FILTRA_PRODOTTI_VOLANTINO = "ITEM Filtra prodotti a volantino"
    const val ACTION_ITEM_FILTRI_RICETTE = "ITEM Filtri ricette"
    const val ACTION_ITEM_GESTISCI_RICETTARIO = "ITEM Gestisci Ricettario"
    const val ACTION_ITEM_INFO = "ITEM Info"
    const val ACTION_ITEM_MESSAGGIO = "ITEM Messaggio"
    const val ACTION_ITEM_NON_SAI_COSA_MANGIARE = "ITEM Non sai cosa mangiare"
    const val ACTION_ITEM_NOTIFICHE = "ITEM Notifiche"
    const val ACTION_ITEM_OFFERTE = "ITEM offerte"
    const val ACTION_ITEM_PANORAMICA = "ITEM Panoramica ricette"
    const val ACTION_ITEM_PREPARA_RICETTA = "ITEM Prepara la ricetta"
    const val ACTION_ITEM_PREZZI_CARBURANTE = "ITEM Prezzi carburante"
    const val ACTION_ITEM_RICERCA_INTERNA_RICETTE = "ITEM Ricerca interna ricette"
    const val ACTION_ITEM_RICETTE_PANORAMICA = "ITEM Visualizzazione ricetta da panoramica"
    const val ACTION_ITEM_RISULTATI_NON_SAI_COSA_MANGIARE = "ITEM Visualizzazione ricetta risultati non sai cosa mangiare"
    const val ACTION_ITEM_SALVA_EMAIL = "ITEM Salva email"
    const val ACTION_ITEM_SALVA_PASSWORD = "ITEM Salva password"
    /**
     * The labels starting "ITEM salva ricetta tra i preferiti da" here, on the next three lines
     * and in ACTION_SALVA_RICETTA_PANORAMICA share that opening. They differ only in the source
     * named at the end.
     */
    const val ACTION_ITEM_SALVA_RICETTA = "ITEM salva ricetta tra i preferiti da dettaglio ricetta"
    const val ACTION_ITEM_SALVA_RICETTA_DA_ANTEPRIMA = "ITEM salva ricetta tra i preferiti da anteprima ricetta"
    const val ACTION_ITEM_SALVA_RICETTA_DA_NON_SAI_COSA_MANGIARE = "ITEM salva ricetta tra i preferiti da non sai cosa mangiare"
    const val ACTION_ITEM_SALVA_RICETTA_DA_SAPORIE = "ITEM salva ricetta tra i preferiti da chef saporie ricette"
    const val ACTION_ITEM_SFOGLIA_VOLANTINO = "ITEM Sfoglia Volantino"
    /**
     * Writes volantino with a lower-case v, while ACTION_ITEM_SFOGLIA_VOLANTINO uses a capital V.
     * Under a case-sensitive check the shorter label is therefore not a prefix of this one.
     */
    const val ACTION_ITEM_SFOGLIA_VOLANTINO_BASSI_FISSI = "ITEM Sfoglia volantino bassi e fissi"
    /**
     * Same text as ACTION_ITEM_BRAVETRO_SERVICES_BOOKS_BOOKING.
     */
    const val ACTION_ITEM_SHOP_COMPONENT_BOOKS_BOOKING = "Prenotazione libri"
    /**
     * Same text as ACTION_ITEM_BRAVETRO_SERVICES_DIGITAL_TICKETING.
     */
    const val ACTION_ITEM_SHOP_COMPONENT_DIGITAL_TICKETING = "Code virtuali banchi"
    const val ACTION_ITEM_SINGOLA_CATEGORIA = "ITEM Singola categoria ricetta"
    const val ACTION_ITEM_SOTTOCATEGORIA_RICETTE = "ITEM Sottocategoria ricette"
    const val ACTION_ITEM_SPESA_ONLINE = "ITEM Spesa Online"
    const val ACTION_ITEM_TORNA_ALLA_RICETTA = "CTA Torna alla ricetta"
    const val ACTION_ITEM_VAI_A_PAGINA = "ITEM Vai a pagina"
    const val ACTION_ITEM_VISUALIZZAZIONE_PRODOTTO_DA_VOLANTINO = "ITEM Visualizzazione prodotto da volantino"
    const val ACTION_ITEM_VISUALIZZA_RICETTA_DA_SAPORIE = "ITEM Visualizzazione ricetta da ricette chef saporie"
    const val ACTION_LD_CTA_TUTORIAL_VOLANTINO = "CTA Tutorial volantino"
    /**
     * The apostrophe in all’App is the typographic U+2019 character, so a string typed with a
     * plain ASCII apostrophe does not equal this value.
     */
    const val ACTION_LIK_VAI_APP = "LINK Vai all’App"
    const val ACTION_LINKMIPREMIO = "LINK Mipremio"
    const val ACTION_LINK_CERCA_RICETTE = "LINK Cerca tra le ricette"
    const val ACTION_LINK_CREA_NUOVA_RICETTA = "LINK Digitalizza ricetta"
    const val ACTION_LINK_ELIMINA_RICETTA = "LINK Elimina ricetta"
    const val ACTION_LINK_FB = "LINK Facebook"
    const val ACTION_LINK_IG = "LINK Instagram"
    const val ACTION_LINK_INVIA_EMAIL = "LINK Reinvio email"
    const val ACTION_LINK_NAVBAR = "LINK NavBar"
    /**
     * Holds just "NavBar", which is the tail of ACTION_LINK_NAVBAR's text "LINK NavBar" without
     * the "LINK " part.
     */
    const val ACTION_LINK_NAVBAR_CONTEXT_DATA = "NavBar"
    const val ACTION_LINK_RECUPERO_EMAIL = "LINK Recupero Email"
    const val ACTION_LINK_RECUPERO_PSW = "LINK Recupero Psw"
    /**
     * Differs from ACTION_LINK_INVIA_EMAIL's "LINK Reinvio email" in letter case and in the
     * hyphen, so the two stay unequal even under a case-insensitive comparison.
     */
    const val ACTION_LINK_REINVIO_EMAIL = "Link re-invio email"
    const val ACTION_LINK_RIPRISTINA_ORDINE_RICETTE = "LINK Rispristina ordine ricette"
    const val ACTION_LINK_SPOSTA_RICETTE_RICETTARIO = "LINK Sposta ricette in ricettario"
    const val ACTION_LINK_TW = "LINK Twitter"
    /**
     * The text begins with CTA, not LINK, even though the constant is named ACTION_LINK_. A search
     * by text prefix groups it with the CTA labels.
     */
    const val ACTION_LINK_VAI_AL_SITO = "CTA Vai a spesa online"
    const val ACTION_LINK_VAI_SAPORIE = "LINK Vai a Saporie"
    const val ACTION_LINK_YT = "LINK Youtube"

    // Mobile Payment
    const val ACTION_MOBILE_PAYMENT_ADD_CARD_OVERVIEW_MP = "CTA Aggiungi carta da overview servizio MP"
    /**
     * In this mobile payment block, each label ends in "MP" except
     * ACTION_MOBILE_PAYMENT_OK_PAYMENT_REQUEST and ACTION_MOBILE_PAYMENT_SWIPE_PUSH_NOTIFICATION.
     * A suffix check on MP therefore does not cover the whole block.
     */
    const val ACTION_MOBILE_PAYMENT_ADD_BRAVETRO_CARD = "LINK inserisci carta Bravetro da MP"
    const val ACTION_MOBILE_PAYMENT_ADD_PHONE_NUMBER = "ITEM aggiungi numero telefono MP"
    const val ACTION_MOBILE_PAYMENT_CLICK_HERE = "LINK clicca qui info MP"
    const val ACTION_MOBILE_PAYMENT_ENABLE = "LINK inizia utilizzo MP"
    const val ACTION_MOBILE_PAYMENT_EXPAND_INFO = "ITEM Espandi info MP"
    const val ACTION_MOBILE_PAYMENT_HISTORY = "VOCE Storico pagamenti MP"
    const val ACTION_MOBILE_PAYMENT_INFO_SERVICE = "ITEM info servizio MP"
    const val ACTION_MOBILE_PAYMENT_MODIFY_PHONE_NUMBER = "ITEM modifica numero telefono MP"
    const val ACTION_MOBILE_PAYMENT_NOTIFICATION_ENABLE_SUBMIT = "LINK Attiva notifiche MP"
    const val ACTION_MOBILE_PAYMENT_OK_PAYMENT_REQUEST = "CTA Ok richiesta pagamento"
    const val ACTION_MOBILE_PAYMENT_SAVE_PHONE_NUMBER = "ITEM salva numero attivazione MP"
    const val ACTION_MOBILE_PAYMENT_SEARCH_STORE = "LINK scopri pdv abilitati MP"
    const val ACTION_MOBILE_PAYMENT_SETTINGS_OPEN = "ITEM More MP"
    const val ACTION_MOBILE_PAYMENT_SKIP_TUTORIAL = "LINK salta tutorial MP"
    const val ACTION_MOBILE_PAYMENT_SUBMIT_ENABLE_MP = "CTA avanti attivazione MP"
    const val ACTION_MOBILE_PAYMENT_SWIPE_PUSH_NOTIFICATION = "SWIPE notifica push"
    const val ACTION_MOBILE_PAYMENT_TAP_ITEM_PDV_MENU = "VOCE pdv menu MP"
    const val ACTION_MOBILE_PAYMENT_TAP_SEARCH_PDV_ADDRESS = "CTA cerca pdv MP"
    const val ACTION_MOBILE_PAYMENT_TAP_TOGGLE_ENABLE = "TOGGLE attivazione MP"
    const val ACTION_MOBILE_PAYMENT_YOUR_CARDS = "VOCE le tue carte MP"

    const val ACTION_MORE_SINGOLO_RICETTARIO = "ITEM More ricettario"
    const val ACTION_NAME_PROFILO_CTA_SALVA = "CTA Salva"
    const val ACTION_NOTIFICA_PUSH = "TAP Notifica push"
    const val ACTION_PREPARA_RIC_SAPORIE = "ITEM Prepara la ricetta Saporie"
    const val ACTION_QUICK_ACCESS_CARD = "Splash page_TAP carta"
    const val ACTION_RSTPSW_SALVA_NUOVA_PASSWORD = "PSW_Salva nuova password"
    const val ACTION_SALVA_RICETTA_PANORAMICA = "ITEM salva ricetta tra i preferiti da ricette panoramica"
    const val ACTION_SINGOLO_RICETTARIO = "ITEM Singolo ricettario"
    /**
     * Starts with "CTA_" and ends with Sostenibilita, unlike the Sostenibilita_CTA_ labels below
     * it. A prefix check on Sostenibilita_ does not match this one.
     */
    const val ACTION_SUSTAINABILITY_CTA_INIZIATIVA_SOSTENIBILITA = "CTA_Iniziativa_Sostenibilita"
    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_CTA_APP_CORIPET = "Sostenibilita_CTA_App_Coripet"
    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_CTA_CONTINUA_APP_STORE = "Sostenibilita_CTA_Continua_App_Store"
    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_CTA_CONTINUA_CONSENSI = "Sostenibilita_CTA_Continua_Consensi"
    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_CTA_OTTIENI_COUPON = "Sostenibilita_CTA_Ottieni_coupon"
    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_CTA_SCOPRI_PDV_ABILITATI = "Sostenibilita_CTA_Scopri_PDV_abilitati"
    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_GUEST_CTA_NON_ORA = "Sostenibilita_Guest_CTA_Non_ora"
    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_GUEST_CTA_OK = "Sostenibilita_Guest_CTA_Ok"
    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_LIGHT_INSERISCI_RICHIEDI_CI = "Sostenibilita_Light_Inserisci_Richiedi_CI"
    const val ACTION_SUSTAINABILITY_SOSTENIBILITA_VAI_AI_TUOI_COUPON = "Sostenibilita_CTA_Vai_ai_tuoi_coupon"
    const val ACTION_TOGGLE_ELIMINA_PROFILO = "Toggle Elimina profilo"
    const val ACTION_TOOLTIP_TOOLTIP_NOVITA_TAP_FUNZIONALITA = "Tooltip_novita tap funzionalita"
    const val ACTION_TOOLTIP_TOOLTIP_NOVITA_TAP_FUORI = "Tooltip_novita tap fuori"
    const val ACTION_VOCE_ALTRE_PROMOZIONI = "VOCE Altre promozioni"
    const val ACTION_VOCE_CATEGORIE_RICETTE = "VOCE Categorie ricette"
    const val ACTION_VOCE_DUPLICA_RICETTARIO = "VOCE Duplica ricettario"
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO = "VOCE Elenco My Bravetro"
    /**
     * From here to ..._TRAVELS, the ACTION_VOCE_ELENCO_MY_BRAVETRO_ entries hold bare item titles
     * with no VOCE prefix, as does ..._BRAVETRO_PAY near the top. The unsuffixed
     * ACTION_VOCE_ELENCO_MY_BRAVETRO holds the VOCE label itself.
     */
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_BRANDS = "I marchi Bravetro"
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_ECOMMERCE = "Ordini Spesa Online"
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_FAVORITE_PRODUCTS = "Prodotti preferiti"
    /**
     * Capital P in Privacy, while PAGE_NAME_IMPOSTAZIONI_E_PRIVACY uses a lower-case p. The two
     * are unequal under a case-sensitive comparison.
     */
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_IMPOSTAZIONI_PRIVACY = "Impostazioni e Privacy"
    /**
     * Same text as PAGE_NAME_YOUR_STORES, so the list item and the page name compare equal.
     */
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_I_TUOI_NEGOZI = "I tuoi negozi"
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_NEWS = "News"
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_OFFERTE_E_BUONI = "Offerte e buoni"
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_RICETTE = "Ricette"
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_SOSTENIBILITA = "Sostenibilità"
    const val ACTION_VOCE_ELENCO_MY_BRAVETRO_TRAVELS = "Viaggi ed esperienze"
    const val ACTION_VOCE_ELENCO_SERVIZI = "VOCE Elenco Servizi"
    /**
     * Same text as PAGE_NAME_CONTATTACI. Likewise, ACTION_VOCE_ELENCO_SERVIZI_SPESA_ONLINE below
     * holds the same text as PAGE_NAME_SPESA_ONLINE.
     */
    const val ACTION_VOCE_ELENCO_SERVIZI_CONTATTACI = "Contattaci"
    /**
     * Same text as PAGE_NAME_MENU_BRAVETRO_SERVICES.
     */
    const val ACTION_VOCE_ELENCO_SERVIZI_SERVIZI_BRAVETRO = "Servizi Bravetro"
    const val ACTION_VOCE_ELENCO_SERVIZI_SPESA_ONLINE = "Spesa Online"
    const val ACTION_VOCE_ELIMINA_RICETTARIO = "ITEM Aggiunte da te"
    const val ACTION_VOCE_GEOLOCALIZZAZIONE = "VOCE Consenso Geolocalizzazione"
    const val ACTION_VOCE_GESTISCI_RICETTE = "VOCE Gestisci ricette"
    const val ACTION_VOCE_PDV_MENU_RICERCA = "VOCE pdv menu ricerca"
    const val ACTION_VOCE_RICETTARIO = "VOCE Ricettario"
    const val ACTION_VOCE_RINOMINA_RICETTARIO = "VOCE Rinomina ricettario"
    const val ACTION_VOCE_SEGNALAZIONI_CLIENTI = "VOCE Segnalazioni clienti"
    const val ACTION_VOCE_SEGNALAZIONI_SUGG = "VOCE Segnalazioni e suggerimenti"
    const val ACTION_VOCE_VOLANTINI = "VOCE Volantini"
    /**
     * Written as "Voce" in mixed case, while the labels around it use "VOCE". Since comparisons
     * are case-sensitive, the two forms are different strings.
     */
    const val ACTION_VOICE_DISSOCIA_UTENZA_SOCIAL = "Voce Dissocia utenza Social"
    const val ACTION_VOICE_LOGOUT = "VOCE Logout"
    const val ACTION_VOICE_SPESA_SELF = "VOCE Spesa Self"
    const val ACTION_VOICE_TRANSPARENT_MANIFEST = "VOCE Manifesto della trasparenza"
    const val BANNER = "Nomebanner"
    /**
     * A prefix of the four longer birth-date keys below it, which add "figlio1", "figlio2",
     * "figlio3" or "coniuge". Only an equals check isolates this key.
     */
    const val BIRTH_DATE = "Data nascita"
    const val BIRTH_DATE_FIRST_SON = "Data nascita figlio1"
    const val BIRTH_DATE_SECOND_SON = "Data nascita figlio2"
    const val BIRTH_DATE_SPOONE = "Data nascita coniuge"
    const val BIRTH_DATE_THIRD_SON = "Data nascita figlio3"
    const val CAP = "Cap"
    /**
     * A prefix of CARD_CODE_PLUS's text, which adds " plus", so a startsWith check on this key
     * matches both card codes.
     */
    const val CARD_CODE = "Codice carta insieme"
    const val CARD_CODE_PLUS = "Codice carta insieme plus"
    const val CARD_EMISSION = "Modalità di emissione carta"
    const val CARD_TYPE = "Tipologia Carta"
    const val CATEGORIA_RICETTA = "CategoriaRicetta"
    const val CDN_EV_ERRORE_DATI = "evErroreDati"
    const val CDN_EV_ERRORE_SISTEMA = "evErroreSistema"
    /**
     * Starts with a capital E, unlike the other ev-prefixed keys such as CDN_EV_ERRORE_DATI. It
     * also differs from CDN_STEP_FLUSSO's "Step Flusso" in both letter case and spacing.
     */
    const val CDN_EV_STEP_FLUSSO = "EvStepFlusso"
    const val CDN_EXIT_LINK = "Exit Link"
    const val CDN_INIZIATIVA_COMMUNITY = "Iniziativa_Community"
    const val CDN_INPUT_ERRORE = "Input Errore"
    const val CDN_MSG_ERRORE = "Msg Errore"
    const val CDN_STEP_FLUSSO = "Step Flusso"
    const val CDV_AWORLD = "Aworld"
    const val CERCA_PDV_MP = "evCercaPdvMP"
    const val CODICE_COOPERATIVA_TITOLARE_UTENTE = "Codice Cooperativa titolare utente"
    const val CODICE_TRACCIAMENTO = "Codice Tracciamento"
    const val COMPONENT_CONTEXT_DATA = "Componente"
    const val CONSENT_A = "Consenso A"
    const val CONSENT_B = "Consenso B"
    const val CONSENT_C = "Consenso C"
    const val CONSENT_D = "Consenso D"
    const val COURTESY_CASE = "Cortesia_Caso"
    const val COURTESY_CTA_OFFLINE = "Cortesia_CTA Offline"
    const val COURTESY_CTA_RETRY = "Cortesia_CTA Riprova"
    const val CUSTOMER_TYPE = "Tipologia utente"
    const val DATA_PAGAMENTO_MP = "Data Pagamento MP"
    const val DELETE_PROFILE = "evEliminazioneProfilo"
    const val DTD_BANCO_TIPO = "DTBancoTipo"
    const val EATING_HABITS = "abitudini alimentari famiglia"
    /**
     * Same text as CDN_EV_ERRORE_SISTEMA, so either constant yields the same key.
     */
    const val ERROR_SISTEM = "evErroreSistema"
    /**
     * The two ampersands are part of the key text. EVENTS and PRODUCT are the only values in this
     * object that start with "&&".
     */
    const val EVENTS = "&&events"
    /**
     * Named EV_ but has no ev start. The same holds for EV_STEP_DIGITALIZZAZIONE_RICETTA and
     * EV_STEP_PREPARAZIONE, while every other EV_ text begins with a lower-case ev.
     */
    const val EV_CANALE_CONDIVISIONE = "CanaleCondivisione"
    const val EV_CONDIVIDI_RICETTA = "evCondividiRicetta"
    const val EV_CREAZIONE_LISTA = "evCreazioneLista"
    const val EV_CREAZIONE_RICETTARIO_AUTO = "evCreazioneRicettarioAuto"
    const val EV_CREA_RICETTARIO = "evCreaRicettario"
    const val EV_DIGITALIZZATION = "evDigitalizzazione"
    const val EV_DUPLICA_RICETTARIO = "evDuplicaRicettario"
    const val EV_ELIMINA_RICETTARIO = "evEliminaRicettario"
    const val EV_PREPARAZIONE = "evPreparazione"
    const val EV_RINOMINA_RICETTARIO = "evRinominaRicettario"
    const val EV_STEP_DIGITALIZZAZIONE_RICETTA = "StepDigitalizzazioneRicetta"
    const val EV_STEP_PREPARAZIONE = "StepPreparazione"
    const val EV_VAI_A_PAGINA = "evVaiAPagina"
    const val EV_VISUALIZZAZIONE_VOLANTINO = "evVisualizzazioneVolantino"
    const val EXPENSE_POINT = "Saldo punti"
    const val FAMILY_INTEREST = "interessi famiglia"
    const val FLOW_ACCESSO_GUEST = "Accesso Guest"
    const val FLOW_CARD_PLUS_SUBSCRIPTION = "Sottoscrizione Carta Insieme Più"
    const val FLOW_ELIMINAZIONE_PROFILO = "Eliminazione profilo"
    const val FLOW_MOBILE_PAYMENT_ADD_CARD = "Associazione BravetroCard MP"
    const val FLOW_MOBILE_PAYMENT_ENABLE = "Attivazione MP"
    const val FLOW_MODIFICA_PASSWORD = "Modifica password"
    const val FLOW_NAME_MODALITA_SALVATAGGIO_PDV = "Modalità di salvataggio Pdv"
    const val FLOW_RICERCA_NEGOZIO = "Ricerca Negozio"
    /**
     * Same text as PAGE_NAME_CARD_PLUS_INTRO, so the flow step and the page name compare equal.
     */
    const val FLOW_STEP_CARD_PLUS_INTRO = "Schermata introduttiva Carta Insieme Più"
    /**
     * The step numbers live in the text. They are declared here in the order 3, 1, 2, but sorting
     * these values as strings gives Step 1. Dati anagrafici, Step 2. Dati spedizione, Step 3.
     * Altri dati anagrafici.
     */
    const val FLOW_STEP_CARD_PLUS_OTHER_DATA = "Step 3. Form Altri dati anagrafici"
    const val FLOW_STEP_CARD_PLUS_PERSONAL_DATA = "Step 1. Form Dati anagrafici"
    const val FLOW_STEP_CARD_PLUS_SHIPMENT_DATA = "Step 2. Form Dati spedizione"
    const val GENDER = "Sesso"
    const val GEOLOCALIZZAZION = "Geolocalizzazione"
    /**
     * Same text as PDV_PREFERITO_PRESENZA_MP further down, so the two constants are
     * interchangeable in value.
     */
    const val HAS_STORE_MP = "PdvPreferitoPresenzaMP"
    const val ID_COOPERATIVE = "IDCooperativa"
    const val ID_LEAFLET = "IDVolantino"
    const val ID_PDV_PREFER = "ID Pdv preferito"
    const val ID_SHOP = "IDNegozio"
    const val INGREDIENTI_RICERCATI = "IngredientiRicercati"
    const val INITIATIVE_NAME = "NomeIniziativa"
    const val MAX_CARTAINSIEMEPLUS = "Massimale cartainsieme+"
    const val MESSAGE_ERROR = "MsgErrore"
    /**
     * Same text as MESSAGE_ERROR on the line above. It differs from CDN_MSG_ERRORE, whose text
     * "Msg Errore" contains a space.
     */
    const val MSG_ERRORE = "MsgErrore"
    const val MULTIEAN_CARD_AGGREGATOR_PRODUCT = "CardProdottoAggregatore"
    const val NOME_CHEF = "NomeChef"
    const val NOME_LINK = "NomeLink"
    const val NOME_LISTA = "NomeLista"
    const val NOME_MESSAGE = "NomeMessage"
    const val NOME_NOTIFICA = "NomeNotifica"
    const val NOME_RICETTARIO = "NomeRicettario"
    const val NOTIFICATION = "Notifiche"
    const val NOTIFICA_ID_COMUNICAZIONE = "IDComunicazione"
    const val NOTIFICA_ID_UNIVOCO = "IDUnivoco"
    const val NOT_SHOW_AGAIN = "FlagNonMostrarePiu"
    const val NUMBER_PRODUCTS_IN_LIST = "Numero prodotti in lista"
    const val NUMBER_SHARED_LIST = "Numero liste condivise"
    const val NUMBER_SHARES = "Numero condivisioni"
    const val NUMBER_TOTAL_LIST = "Numero liste totali"
    const val NUMERO_EDIZIONE = "Numero Edizione"
    const val NUMERO_RICETTE = "NumeroRicette"
    const val NUMERO_RISULTATI_RICERCA = "NumeroRisultatiRicerca"
    const val NUM_COMP_FAMILY = "Num_comp_famiglia"
    const val ORA_PAGAMENTO_MP = "Ora Pagamento MP"
    const val PAGE_ANTEPRIMA_RICETTA = "Anteprima ricetta"
    /**
     * The trailing space is part of the value, so this text differs from "Categoria ricette"
     * without it, and appending a category name needs no separator.
     */
    const val PAGE_CATEGORIA_RICETTE = "Categoria ricette "
    const val PAGE_CHEF_SAPORIE = "Chef Saporie"
    const val PAGE_DETTAGLIO_RICETTA = "Dettaglio ricetta"
    const val PAGE_DETTAGLIO_RICETTARIO = "Dettaglio ricettario"
    /**
     * Starts with PAGE_DETTAGLIO_RICETTARIO's text followed by " aggiunte da te", so a startsWith
     * check on the shorter page name matches both.
     */
    const val PAGE_DETTAGLIO_RICETTARIO_AGGIUNTO_DA_TE = "Dettaglio ricettario aggiunte da te"
    const val PAGE_ELIMINA_RICETTARIO = "Elimina ricettario"
    const val PAGE_ELIMINA_RICETTE = "Elimina ricette"
    const val PAGE_FILTRI_RICETTE = "Filtri ricette"
    const val PAGE_GESTISCI_RICETTARI = "Gestisci ricettari"
    const val PAGE_GESTISCI_RICETTE = "Gestisci ricette"
    const val PAGE_GESTISCI_SINGOLO_RICETTARIO = "Gestisci singolo ricettario"
    const val PAGE_NAME_CARD_CREATED = "Carta insieme creata correttamente"
    const val PAGE_NAME_CARD_PLUS_CONSENTS = "Form Carta Insieme Più_Consensi"
    /**
     * PAGE_NAME_CARD_PLUS_CONSENTS's text followed by " disattivi", so the enabled-consents page
     * name is a prefix of this one.
     */
    const val PAGE_NAME_CARD_PLUS_DISABLED_CONSENTS = "Form Carta Insieme Più_Consensi disattivi"
    const val PAGE_NAME_CARD_PLUS_INTRO = "Schermata introduttiva Carta Insieme Più"
    const val PAGE_NAME_CARD_PLUS_OTHER_DATA = "Form Carta Insieme Più_Altri Dati anagrafici"
    const val PAGE_NAME_CARD_PLUS_PERSONAL_DATA = "Form Carta Insieme Più_Dati anagrafici"
    const val PAGE_NAME_CARD_PLUS_SHIPMENT_DATA = "Form Carta Insieme Più_Dati spedizione"
    const val PAGE_NAME_CARD_PLUS_SUCCESSFUL_REQUEST = "Carta Insieme Più_Esito Positivo Richiesta"
    const val PAGE_NAME_CARD_REQUEST_CONSENTS = "Carta Insieme_Consensi"
    /**
     * A prefix of every "Form Carta Insieme Più" page name above, since those continue with a
     * space and Più. Only an equals check keeps this page apart from them.
     */
    const val PAGE_NAME_CARD_REQUEST_FORM = "Form Carta Insieme"
    const val PAGE_NAME_CONFERMA_PROFILO_ELIMINATO = "Conferma profilo eliminato"
    /**
     * Same text as PAGE_NAME_CONSENSI near the top, so the two page names compare equal.
     */
    const val PAGE_NAME_CONSENSI_DIGITALIZZAZIONE_CARTA = "Consensi"
    const val PAGE_NAME_CONSENSI_GESTIONE = "Consensi_Gestione"
    const val PAGE_NAME_CONTATTACI = "Contattaci"
    const val PAGE_NAME_COUPONING_OVERVIEW_INIZIATIVA_LIGHT = "Coup_Overview iniziativa LIGHT"
    const val PAGE_NAME_COURTESY = "Cortesia_Dialog"
    const val PAGE_NAME_DETTAGLIO_NOTIFICA = "Dettaglio notifica"
    const val PAGE_NAME_DETTAGLIO_PROFILO = "Dettagli profilo"
    const val PAGE_NAME_DISSOCIAZIONE_UTENZA_SOCIAL = "Dissociazione utenza Social"
    const val PAGE_NAME_DTD_DETTAGLIO_TICKET = "DT_Dettaglio ticket banco"
    const val PAGE_NAME_DTD_ELENCO_BANCHI = "DT_Elenco banchi"
    const val PAGE_NAME_DTD_ERRORE_SCANSIONE = "DT_Errore scansione"
    const val PAGE_NAME_DTD_SCAN_QR_CODE = "DT_Scan QR code negozio"
    /**
     * The trailing space makes this a prefix for a page number: appending 1 gives "DT_Tutorial
     * pagina 1".
     */
    const val PAGE_NAME_DTD_TUTORIAL_PAGINA_N = "DT_Tutorial pagina "
    const val PAGE_NAME_ELIMINA_PROFILO = "Elimina profilo"
    const val PAGE_NAME_ERRORE_SCANSIONE_CARTA = "Errore scansione carta"
    const val PAGE_NAME_ESTRATTO_CONTO_CARTA = "Estratto conto carta"
    const val PAGE_NAME_E_COMMERCE_CONSENTS = "Consensi e-commerce"
    const val PAGE_NAME_FILTRI_VOLANTINO = "Filtri volantino"
    const val PAGE_NAME_FUNZIONI_CARTA = "Funzioni carta"
    const val PAGE_NAME_IMPOSTAZIONI_E_PRIVACY = "Impostazioni e privacy"
    const val PAGE_NAME_LOGIN = "Login"
    const val PAGE_NAME_MENU_BRAVETRO_SERVICES = "Servizi Bravetro"
    /**
     * A prefix of PAGE_NAME_MENU_BRAVETRO_SERVICES's text "Servizi Bravetro", so a startsWith
     * check on this page name matches both menus.
     */
    const val PAGE_NAME_MENU_SERVICES = "Servizi"
    const val PAGE_NAME_MOBILE_DIALOG_PAYMENT_REQUEST = "Dialog richiesta pagamento"
    const val PAGE_NAME_MOBILE_NOTIFICATION_ENABLE = "Alert per attivazione notifiche MP"
    const val PAGE_NAME_MOBILE_PAYMENT_ADD_PHONE_NUMBER = "Inserisci numero telefono MP"
    const val PAGE_NAME_MOBILE_PAYMENT_HOME = "Servizio Mobile Payment"
    const val PAGE_NAME_MOBILE_PAYMENT_SEARCH_PDV_ADDRESS = "Ricerca pdv MP"
    const val PAGE_NAME_MOBILE_PAYMENT_SECURITY = "Messa in sicurezza MP"
    /**
     * Holds one %s slot for the step. Formatting it with "2" yields "Step 2 servizio MP". Extra
     * format arguments are ignored, and a missing one throws MissingFormatArgumentException.
     */
    const val PAGE_NAME_MOBILE_PAYMENT_STEP_N_SERVICE_PARAM_1 = "Step %s servizio MP"
    /**
     * ACTION_ENTER_NUMBER_CTA's text is this value plus "_CTA Inserisci numero", so a startsWith
     * check on this page name also matches that action.
     */
    const val PAGE_NAME_MOBILE_PHONE_DIALOG = "Numero di cellulare"
    const val PAGE_NAME_NOTIFICHE_E_MESSAGGI = "Notifiche e messaggi"
    const val PAGE_NAME_PROFILO = "Profilo"
    const val PAGE_NAME_REGISTRATION_BIMODAL = "Form 1 registrazione bimodal"
    const val PAGE_NAME_RICETTE_PANORAMICA = "Ricette Panoramica"
    const val PAGE_NAME_RISULTATI_VOLANTINO = "Risultati ricerca interna volantino"
    const val PAGE_NAME_SALDO_PUNTI_CARTA = "Saldo punti carta"
    const val PAGE_NAME_SCANSIONE_CARTA = "Scansione carta"
    const val PAGE_NAME_SCHEDA_DISTRIBUTORE = "Scheda distributore"
    const val PAGE_NAME_SCHEDA_NEGOZIO = "Scheda Negozio"
    const val PAGE_NAME_SCHEDA_PRODOTTO = "Scheda prodotto"
    const val PAGE_NAME_SEGNALAZIONI_E_SUGGERIMENTI = "Segnalazioni e suggerimenti"
    const val PAGE_NAME_SPESA_AL_VOLO = "Spesa al volo più"
    const val PAGE_NAME_TOOLTIP_NOVITA = "Tooltip_novita"
    const val PAGE_NAME_VOLANTINI_E_PROMOZIONI = "Volantini e promozioni"
    const val PAGE_NAME_VOLANTINO_BASSI_FISSI = "Volantino prodotti bassi e fissi"
    const val PAGE_NON_SAI_COSA_MANGIARE = "Ricerca ricette non sia cosa mangiare"
    const val PAGE_NUOVO_RICETTARIO = "Nuovo ricettario"
    const val PAGE_PASSWORD_MODIFICATA = "Password modificata con successo"
    const val PAGE_RICERCA_RICETTE = "Ricerca ricette"
    const val PAGE_RICETTARIO_AGGIUNTE_DA_TE = "Ricettario aggiunte da te"
    const val PAGE_RICETTARIO_RICETTE_PREFERITE = "Ricettario ricette preferite"
    const val PAGE_RICETTE_CATEGORIE = "Ricette categorie"
    const val PAGE_RICETTE_CHEF_SAPORIE = "Ricette chef saporie"
    /**
     * Same text as PAGE_RICETTARIO_RICETTE_PREFERITE further up, so the two page names compare
     * equal.
     */
    const val PAGE_RICETTE_PREFERITE = "Ricettario ricette preferite"
    const val PAGE_RICETTE_SUGGERITE = "Ricette suggerite"
    const val PAGE_RINOMINA_RICETTARIO = "Rinomina ricettario"
    const val PAGE_RISULTATI_RICERCA_RICETTE = "Risultati ricerca ricette"
    const val PAGE_SCELTA_RICETTARIO = "Scelta Ricettario"
    const val PAGE_SPOSTA_RICETTE = "Sposta ricette"
    /**
     * First of five page names, PAGE_STEP1_ through PAGE_STEP5_, whose texts differ only in the
     * digit after Step. Each number is written into its literal rather than filled into a
     * template.
     */
    const val PAGE_STEP1_DIGITALIZZAZIONE_RICETTA = "Step 1 digitalizzazione ricetta"
    const val PAGE_STEP2_DIGITALIZZAZIONE_RICETTA = "Step 2 digitalizzazione ricetta"
    const val PAGE_STEP3_DIGITALIZZAZIONE_RICETTA = "Step 3 digitalizzazione ricetta"
    const val PAGE_STEP4_DIGITALIZZAZIONE_RICETTA = "Step 4 digitalizzazione ricetta"
    const val PAGE_STEP5_DIGITALIZZAZIONE_RICETTA = "Step 5 digitalizzazione ricetta"
    const val PAGINA_TUTORIAL_MP = "PaginaTutorialMP"
    const val PDV_ADDRESS_MP = "Pdv ricercato MP"
    const val PDV_PREFERITO_PRESENZA_MP = "PdvPreferitoPresenzaMP"
    /**
     * Begins with a space, so the value is unequal to "Pdv ricercato". It also differs from
     * PDV_ADDRESS_MP, whose text has no leading space and ends in " MP".
     */
    const val PDV_WANTED = " Pdv ricercato"
    const val PERMANENTE = "Permanente"
    const val PETS = "Animali domestici"
    /**
     * Lower-case snake_case keys, as are the UTM_ values further down. This differs from the
     * capitalised or camel-case keys elsewhere in the object, and the exact casing is part of each
     * key.
     */
    const val PREF_COM_NEWSLETTER = "pref_com_newsletter"
    const val PREF_COM_SOLO_PER_TE = "pref_com_solo_per_te"
    const val PRODOTTO_RICERCATO = "ProdottoRicercato"
    const val PRODUCT = "&&products"
    const val PROVENANCE = "provenienza"
    const val PROVINCE = "Provincia"
    /**
     * Contains "massimale" in lower case, so a case-sensitive search does not find
     * MAX_CARTAINSIEMEPLUS's text "Massimale cartainsieme+" inside it. Both values end with a
     * literal plus sign.
     */
    const val RESIDUAL_MAX_CARTAINSIEMEPLUS = "Residuo massimale cartainsieme+"
    const val RICETTA_RICERCATA = "RicettaRicercata"
    const val SECTION_NAME = "NomeSezione"
    const val SECTION_NAME_IMPOSTAZIONI = "Impostazioni"
    const val SEGNALAZION_NAME = "NomeSegnalazione"
    const val SERVIZIO_DISPONIBILE_PDV_PREFERITO_MP = "evServizioDisponibilePdvPreferito"
    const val SERVIZIO_DISPONIBILE_PROVINCIA_MP = "evServizioDisponibileProvincia"
    const val SERVIZIO_SPESA_SELF = "ServizioSpesaSelf"
    const val SHOPPING_ONLINE = "acquisti online"
    const val SOTTOCATEGORIA_RICETTA = "SottocategoriaRicetta"
    const val SPENT_POINT = "punti spesi"
    const val STATE_MISSIONI_PER_LAMBIENTE_INFORMAZIONI_INIZIATIVA = "Missioni per l’ambiente_Informazioni iniziativa"
    const val STATE_OFFERS = "Offerte"
    const val STATE_PRENOTAZIONE_LIBRI_DI_TESTO = "Prenotazione Libri di testo"
    const val STORE_ID_CLOSER = "IDNegozioVicino"
    const val TEMPORANEO = "Temporaneo"
    const val TIPOLOGIA_MESSAGE = "TipologiaMessage"
    const val TIPOLOGIA_NOTIFICA = "TipologiaNotifica"
    const val TITOLARITA_PROMOZIONE = "TitolaritaPromozione"
    const val USER_ID = "Userid"
    const val UTENT_ANTE_CPLUS = "Utente Ante C+"
    const val UTM_CAMPAIGN = "utm_campaign"
    const val UTM_CONTENT = "utm_content"
    /**
     * Unlike the other UTM_ keys around it, this value is just "keyword", with no "utm_" prefix.
     */
    const val UTM_KEYWORD = "keyword"
    const val UTM_MEDIUM = "utm_medium"
    const val UTM_SOURCE = "utm_source"
    const val UTM_TERM = "utm_term"
    const val VALUE_COUPONING_TRAVEL = "Travel"
    const val VALUE_RECIPE_CATEGORY = "Ricetta"
    const val VALUE_SUSTAINABILITY_EXIT_LINK_APP_CORIPET = "App Coripet"
    /**
     * A prefix of every Sostenibilita_ label above. It is not a prefix of "Sostenibilità", because
     * à and a are different characters.
     */
    const val VALUE_SUSTAINABILITY_FLOW_NAME = "Sostenibilita"
    const val VALUE_SUSTAINABILITY_STEP_FLUSSO_ACCESSO_CORIPET = "Accesso iniziativa Coripet"
    const val VALUE_SUSTAINABILITY_STEP_FLUSSO_VERIFICA_CORIPET = "Verifica installazione App Coripet"
    const val VALUE_VISUALIZZAZIONE_VOLANTINO = "1"
    const val VOICES_LIST_CONTEXT_DATA = "Elenco voci"
    const val WHO_WE_ARE = "Chi Siamo"
}
