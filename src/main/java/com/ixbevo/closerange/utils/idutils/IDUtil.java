package com.ixbevo.closerange.utils.idutils;

public class IDUtil {

    private static long workId = 21321L;

    private static long dataCenterId = 465132132L;

    /**
     * Built once at class load, using the field values in place at that time.
     */
    private static Sequence sequence = new Sequence(workId,dataCenterId);

    public static String getId(String prefix){
          // A null prefix comes out as the text "null".
          return prefix + sequence.nextId();
    }

    public void setWorkId(long workId){
        IDUtil.workId = workId;
    }

    public void setDataCenterId(long dataCenterId){
        IDUtil.dataCenterId =  dataCenterId;
    }
}
