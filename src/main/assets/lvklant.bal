{"views":[
{"name":"lblKlantcode","type":"Label","left":"5dip","top":"3dip","width":"30%x","height":"25dip","text":"","textSize":16,"textColor":"#000000"},
{"name":"lblNaam","type":"Label","left":"35%x","top":"3dip","width":"65%x-5dip","height":"25dip","text":"","textSize":16,"textColor":"#000000"},
{"name":"lblPlaats","type":"Label","left":"35%x","top":"28dip","width":"65%x-5dip","height":"22dip","text":"","textColor":"#000000"}
]}
