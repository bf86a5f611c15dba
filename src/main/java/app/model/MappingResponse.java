package app.model;

/** The bridge's answer to getUserMappingId: its "mappingId". */
public class MappingResponse extends JsonModel {
}
