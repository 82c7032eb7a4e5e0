/*
 * Turns a model-list response into distinct model ids. parseModelIds reads a JSON array when there
 * is one. It takes string entries as ids and takes an object entry's id from one of three fields,
 * then trims ids and drops blanks and repeats. Otherwise it splits the text into lines.
 * extractContent reads one primitive's text for every field used.
 */
package app.gateway;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.coroutine.LambdaDispatcher;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ModelIdParser {
    /**
     * Yields the primitive's text, or null when reading it throws or the text is empty or
     * whitespace only; surrounding spaces are kept for the caller to trim.
     */
    public static String extractContent(JsonPrimitive raw) {
        Object outcome;
        try {
            outcome = raw.getContent();
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        String content = (String) (outcome instanceof Result.Failure ? null : outcome);
        if (content == null) {
            return null;
        }
        if (StringsKt.isBlank(content)) {
            return null;
        }
        return content;
    }

    public static List<String> parseModelIds(String raw) {
        List result;
        // Both paths use this trimmed text; result stays the empty list for whitespace-only input
        // or when the line fallback keeps no line.
        String trimmed = StringsKt.trim(raw).toString();
        result = CollectionsKt.emptyList();
        if (trimmed.length() == 0) {
            return result;
        }
        try {
            // A parse failure, or an exception while reading entries, is caught below and falls
            // through to the line fallback.
            JsonElement element = JsonConfig.json.parseToJsonElement(trimmed);
            // The ids may come as a bare array or under "data", "models" or "result".
            Iterable items;
            if (element instanceof JsonArray) {
                items = (JsonArray) element;
            } else if (element instanceof JsonObject) {
                Object data = ((JsonObject) element).get("data");
                // A key counts only if its value is an array: with "data" holding an object, the
                // search moves on to "models".
                items = data instanceof JsonArray ? (JsonArray) data : null;
                if (items == null) {
                    Object models = ((JsonObject) element).get("models");
                    items = models instanceof JsonArray ? (JsonArray) models : null;
                    if (items == null) {
                        Object results = ((JsonObject) element).get("result");
                        items = results instanceof JsonArray ? (JsonArray) results : null;
                    }
                }
            } else {
                items = null;
            }

            // A found array returns here even if it yields no ids, so [] gives an empty list
            // rather than the line fallback.
            if (items != null) {
                ArrayList ids = new ArrayList();
                for (JsonElement item : (Iterable<JsonElement>) items) {
                    String id;
                    if (item instanceof JsonPrimitive) {
                        id = extractContent((JsonPrimitive) item);
                    } else if (item instanceof JsonObject) {
                        JsonElement idElement = ((JsonObject) item).get("id");
                        JsonPrimitive idPrimitive;
                        // Fields are tried as id, then name, then model, each used only if its
                        // text is non-blank, so {"id":" ","name":"b"} gives "b". getJsonPrimitive
                        // throws for an array or object field, which sends the whole input to the
                        // line fallback.
                        if (idElement == null || (idPrimitive = JsonElementKt.getJsonPrimitive(idElement)) == null
                                || (id = extractContent(idPrimitive)) == null) {
                            JsonElement nameElement = ((JsonObject) item).get("name");
                            JsonPrimitive namePrimitive;
                            if (nameElement != null && (namePrimitive = JsonElementKt.getJsonPrimitive(nameElement)) != null) {
                                id = extractContent(namePrimitive);
                            } else {
                                id = null;
                            }
                            if (id == null) {
                                JsonElement modelElement = ((JsonObject) item).get("model");
                                if (modelElement != null) {
                                    JsonPrimitive modelPrimitive = JsonElementKt.getJsonPrimitive(modelElement);
                                    if (modelPrimitive != null) {
                                        id = extractContent(modelPrimitive);
                                    } else {
                                        id = null;
                                    }
                                } else {
                                    id = null;
                                }
                            }
                        }
                    } else {
                        id = null;
                    }
                    if (id != null) {
                        // Trimming after extraction makes " b " and "b" the same id.
                        CharSequence trimmedId = StringsKt.trim(id);
                        id = trimmedId.toString();
                        if (StringsKt.isBlank(id)) {
                            id = null;
                        }
                        if (id != null) {
                            ids.add(id);
                        }
                    }
                }
                // distinct keeps each id's first occurrence in order: [{"id":"a"},{"name":" b
                // "},"a"] gives [a, b].
                return CollectionsKt.distinct(ids);
            }
        } catch (Throwable error) {
            // The failure is wrapped and discarded; execution carries on into the line fallback.
            ResultKt.createFailure(error);
        }
        // Not a usable JSON list: read the ids from the text line by line.
        Sequence lines = SequencesKt.filter(SequencesKt.map(StringsKt.lineSequence(trimmed), new LambdaDispatcher(7)), (Function1) new LambdaDispatcher(8));
        // Lines come from the map and filter built on the two LambdaDispatcher functions; distinct
        // then removes repeats in first-seen order.
        Iterator iterator = SequencesKt.distinct(lines).iterator();
        // Copies the sequence into a list: one line gives a single-element list, more give an
        // ArrayList.
        if (iterator.hasNext()) {
            Object first = iterator.next();
            if (iterator.hasNext()) {
                ArrayList list = new ArrayList();
                result = list;
                list.add(first);
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
            } else {
                result = CollectionsKt.listOf(first);
            }
        }
        return result;
    }
}
