/*
 * Turns a Retrofit response body into a typed object in two passes. The raw text is first read as
 * an HttpStatus to detect a server-side error. If there is no error, the same text is parsed again
 * with the type adapter for T.
 */
package com.lantezo.cb.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    public CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // OkHttp lets a body be consumed only once. The text is kept in memory so that the status
        // check and the real parse can both read it.
        String response = value.string();
        HttpStatus status = gson.fromJson(response, HttpStatus.class);
        // The exception is thrown only when the code is invalid and a message is present. An
        // invalid code with an empty message falls through to normal parsing.
        if (status.isCodeInvalid() && !TextUtils.isEmpty(status.getMessage())) {
            value.close();
            throw new ApiException(status.getCode(), status.getMessage());
        }

        Charset charset;
        Reader reader;
        MediaType mediaType = value.contentType();
        if (mediaType != null) {
            charset = mediaType.charset(Charset.forName("UTF-8"));
        } else {
            charset = Charset.forName("UTF-8");
        }
        // The string is re-encoded with the same charset the reader uses below, so the round trip
        // does not alter the characters.
        InputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
        reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);
        } finally {
            // Closing here also covers the case where the adapter throws partway through parsing.
            value.close();
        }
    }
}
