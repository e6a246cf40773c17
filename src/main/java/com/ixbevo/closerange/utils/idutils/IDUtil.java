package com.ixbevo.closerange.utils.idutils;

public class IDUtil {

    private static long workId = 21321L;

    private static long dataCenterId = 465132132L;

    /**
     * Built at class load from the field values, and rebuilt whenever either value is set.
     */
    private static Sequence sequence = new Sequence(workId,dataCenterId);

    public static String getId(String prefix){
          // A null prefix comes out as the text "null".
          return prefix + sequence.nextId();
    }

    public void setWorkId(long workId){
        IDUtil.workId = workId;
        IDUtil.sequence = new Sequence(IDUtil.workId, IDUtil.dataCenterId);
    }

    public void setDataCenterId(long dataCenterId){
        IDUtil.dataCenterId =  dataCenterId;
        IDUtil.sequence = new Sequence(IDUtil.workId, IDUtil.dataCenterId);
    }
}
