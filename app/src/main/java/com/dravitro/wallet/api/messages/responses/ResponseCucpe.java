/*
 * Holds the cucpe list from a response and converts it into domain Stripe objects through
 * getStripes. Each CucpeJson carries an id and a list of DataJson images, whose data strings
 * become the Stripe's image list.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.domain.Stripe;

import java.util.ArrayList;

public class ResponseCucpe extends ApiResponse {
    private ArrayList<CucpeJson> cucpe;

    public ArrayList<CucpeJson> getCucpe() {
        return cucpe;
    }

    public void setCucpe(ArrayList<CucpeJson> cucpe) {
        this.cucpe = cucpe;
    }

    public Stripe[] getStripes() {
        // Makes one Stripe per entry, in list order; two entries with ids 5 and 9 give an array of
        // length 2 with stripes[0] for id 5. A null cucpe list or a null image list throws
        // NullPointerException.
        final Stripe[] stripes = new Stripe[this.cucpe.size()];

        int i = 0;
        for (final CucpeJson cucpe : this.cucpe) {
            final ArrayList<String> stripeImages = new ArrayList<>();
            for (final DataJson data : cucpe.getImage()) {
                stripeImages.add(data.getData());
            }

            stripes[i] = new Stripe(cucpe.getId(), stripeImages);
            i++;
        }

        return stripes;
    }

    public class CucpeJson {
        private long id;
        private ArrayList<DataJson> image;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public ArrayList<DataJson> getImage() {
            return image;
        }

        public void setImage(ArrayList<DataJson> image) {
            this.image = image;
        }
    }

    public class DataJson {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
